/* Stand-in for the Mobile Ads RequestConfiguration (see g0_2). */
package x1;

import java.util.List;

public final class l_2 {
    public final int childDirectedTag;
    public final int underAgeTag;
    public final String maxContentRating;
    public final List<String> testDeviceIds;

    public l_2(int childDirectedTag, int underAgeTag, String maxContentRating, List<String> testDeviceIds) {
        this.childDirectedTag = childDirectedTag;
        this.underAgeTag = underAgeTag;
        this.maxContentRating = maxContentRating;
        this.testDeviceIds = testDeviceIds;
    }
}
