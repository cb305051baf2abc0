/*
 * Builds complete printer jobs as Vector<Byte> for three command sets: a TSPL label carrying a QR
 * code, an ESC/POS receipt and a CPCL page, the last two printing the app name. Text goes through
 * toBytes, which encodes it as GBK so Chinese text reaches the printer in one fixed encoding, and
 * then through add, which boxes the bytes one by one into the vector. getReceipt mixes raw control
 * bytes and encoded text in a single vector, in the order they must reach the printer.
 */
package com.norlenor.animalhusbandry.slaughter_side.print;

import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;

import java.nio.charset.Charset;
import java.util.Vector;

/**
 * Builds the bytes sent to the printer: the trace QR label (TSC), and fixed sheets for printers
 * that speak ESC/POS or CPCL.
 */
public class PrintContent {
    private static final Charset CHARSET = Charset.forName("GBK");

    /**
     * A 40 x 30 mm label holding the trace QR code of the record; the printer draws the code from
     * the URL.
     */
    public static Vector<Byte> getLabel(String qrCodeUrl) {
        // A null URL prints an empty QR payload; each double quote becomes \["] so a quote inside
        // the URL cannot end the quoted QRCODE argument early.
        String url = qrCodeUrl == null ? "" : qrCodeUrl.replace("\"", "\\[\"]");
        // Every line ends in CRLF; CLS clears the image buffer before the QR code is drawn, and
        // PRINT comes last because the label only prints once the drawing commands are in.
        return toBytes("SIZE 40 mm,30 mm\r\n"
                + "GAP 2 mm,0 mm\r\n"
                + "DIRECTION 0\r\n"
                + "CLS\r\n"
                + "QRCODE 90,20,L,5,A,0,\"" + url + "\"\r\n"
                + "PRINT 1,1\r\n");
    }

    /**
     * An ESC/POS receipt with the app name, fed and cut.
     */
    public static Vector<Byte> getReceipt() {
        Vector<Byte> data = new Vector<>();
        // The first control bytes go before the app name and the second run after it, so the text
        // is sent between them.
        add(data, new byte[]{0x1b, 0x40, 0x1b, 0x61, 0x01});
        data.addAll(toBytes(StringUtils.getString(R.string.app_name) + "\n"));
        add(data, new byte[]{0x1b, 0x64, 0x04, 0x1d, 0x56, 0x01});
        return data;
    }

    /**
     * A CPCL page with the app name.
     */
    public static Vector<Byte> getCPCL() {
        // The header line opens the page and FORM and PRINT close it, so the TEXT line must stay
        // between them.
        return toBytes("! 0 200 200 240 1\r\n"
                + "TEXT 4 0 30 40 " + StringUtils.getString(R.string.app_name) + "\r\n"
                + "FORM\r\n"
                + "PRINT\r\n");
    }

    private static Vector<Byte> toBytes(String text) {
        Vector<Byte> data = new Vector<>();
        add(data, text.getBytes(CHARSET));
        return data;
    }

    private static void add(Vector<Byte> data, byte[] bytes) {
        for (byte b : bytes) {
            data.add(b);
        }
    }
}
