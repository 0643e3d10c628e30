/*
 * Stand-in for Decoder.BASE64Encoder, a copy of the JDK's old sun.misc.BASE64Encoder that is not
 * served here. The callers Base64 their RSA sign blocks with it, so the output keeps that encoder's
 * format: a line break after every 76 characters (57 input bytes), none after a shorter last line,
 * and one after the last line when the input is a whole number of 57-byte lines. The encoding
 * itself is java.util.Base64's MIME encoder.
 */
package Decoder;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class BASE64Encoder {
    private static final int BYTES_PER_LINE = 57;
    private static final Base64.Encoder LINE_ENCODER =
            Base64.getMimeEncoder(76, "\n".getBytes(StandardCharsets.US_ASCII));

    public String encode(byte[] data) {
        String text = LINE_ENCODER.encodeToString(data);
        if (data.length > 0 && data.length % BYTES_PER_LINE == 0) {
            return text + "\n";
        }
        return text;
    }
}
