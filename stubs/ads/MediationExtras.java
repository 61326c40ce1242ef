/* Stand-in for the Mobile Ads mediation extras (see e_2); they hold nothing. */
package ads;

public final class MediationExtras {
}
