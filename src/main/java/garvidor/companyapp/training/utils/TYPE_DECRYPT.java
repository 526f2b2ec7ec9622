/*
 * Maps each decryption kind to the server's file type number. Declaration order does not follow
 * the numbers: PDF has ordinal 0 but value 3, so compare getValue(), never ordinal().
 */
package garvidor.companyapp.training.utils;

/**
 * Which kind of file a decryption is for; getValue gives the file type number the server uses
 * (1 video, 2 voice, 3 pdf), so it can be compared with a file's getType().
 */
public enum TYPE_DECRYPT {
    PDF(3),
    VIDEO(1),
    VOICE(2);

    private final int value;

    TYPE_DECRYPT(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
