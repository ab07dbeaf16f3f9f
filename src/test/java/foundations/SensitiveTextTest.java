package foundations;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.text.filter.SensitiveContentFilter;

/** The text a user sends in chat goes out through this mask. */
public class SensitiveTextTest {

    @Test
    public void digitsAndContactWordsAreMasked() {
        assertEquals("call ***** on ****", SensitiveContentFilter.maskSensitiveText("call 12345 on whatsapp"));
        // a word is found whatever its case, and masked in the text as written
        assertEquals("add me on ****", SensitiveContentFilter.maskSensitiveText("add me on WhatsApp"));
        // superscript digits count as digits; the longer phrase is masked before its last word
        assertEquals("my **** is **", SensitiveContentFilter.maskSensitiveText("my phone number is \u00b9\u00b2"));
        assertEquals("", SensitiveContentFilter.maskSensitiveText(null));
    }
}
