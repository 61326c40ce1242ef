/* Stand-in for the ads SDK's flag reader (see g0_2). */
package a3;

public final class jl {
    public static final jl d = new jl();
    public final Flags c = new Flags();

    public static final class Flags {
        public <T> T a(so<T> flag) {
            return flag.get();
        }
    }
}
