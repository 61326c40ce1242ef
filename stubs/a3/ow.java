/* Stand-in for the Mobile Ads adapter creator (see g0_2); it holds nothing. */
package a3;

public final class ow {
}
