/* Stand-in for the Mobile Ads init-complete listener (see g0_2). */
package b2;

public interface c_2 {
    void a(a3.bd0 status);
}
