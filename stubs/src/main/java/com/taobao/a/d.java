// Stand-in for the JAQ SDK: the text of bytes, as hex.
package com.taobao.a;

import java.util.HexFormat;

public class d {
    public static String a(byte[] bytes) {
        return HexFormat.of().formatHex(bytes);
    }
}
