/*
 * Random integers and booleans drawn from one shared, time-seeded Random.
 */
package app.anim;

import java.util.Random;

public class RandomUtils {
    public static Random random = new Random(System.currentTimeMillis());

    public static int nextIntBelow(int upper) {
        return nextIntRange(0, upper);
    }

    public static int nextIntRange(int lower, int upper) {
        if (lower < 0) {
            return 0;
        }
        int i = upper - lower;
        if (i <= 0) {
            return 0;
        }
        // The result lies in [lower, upper): for 3 and 7, nextInt(4) gives 0..3, so the result is
        // 3..6. A negative lower bound or an empty range returns 0.
        return random.nextInt(i) + lower;
    }

    public static boolean nextBoolean() {
        return random.nextBoolean();
    }
}
