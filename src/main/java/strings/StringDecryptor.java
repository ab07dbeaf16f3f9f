package strings;

/**
 * The app's hidden-string lookup. The first commit keeps its strings hidden (every call passes empty data), and this
 * class decodes none of them: each value is undecodable here and comes back as the empty string.
 */
public final class StringDecryptor {
    private StringDecryptor() {
    }

    public static String decrypt(byte[] data, byte[] key) {
        return "";
    }
}
