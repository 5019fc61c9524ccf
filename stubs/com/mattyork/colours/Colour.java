// Stand-in for the Colours library's palette: 51 static colour getters (their real names are not
// known: here 17 hues in a deep, a mid and a light tone) and the colour scheme of a colour (only
// the complementary scheme is called).
package com.mattyork.colours;

import android.graphics.Color;

public final class Colour {

    public enum ColorScheme {
        ColorSchemeComplementary
    }

    private static final int[] COLORS = {
            0xFFCC1F1F, 0xFFCC5C1F, 0xFFCC991F, 0xFFC2CC1F, 0xFF85CC1F, 0xFF47CC1F,
            0xFF1FCC33, 0xFF1FCC70, 0xFF1FCCAD, 0xFF1FADCC, 0xFF1F70CC, 0xFF1F33CC,
            0xFF471FCC, 0xFF851FCC, 0xFFC21FCC, 0xFFCC1F99, 0xFFCC1F5C, 0xFFF25555,
            0xFFF28C55, 0xFFF2C455, 0xFFE9F255, 0xFFB1F255, 0xFF7AF255, 0xFF55F267,
            0xFF55F29F, 0xFF55F2D6, 0xFF55D6F2, 0xFF559FF2, 0xFF5567F2, 0xFF7A55F2,
            0xFFB155F2, 0xFFE955F2, 0xFFF255C4, 0xFFF2558C, 0xFFFF9999, 0xFFFFBD99,
            0xFFFFE199, 0xFFF9FF99, 0xFFD5FF99, 0xFFB1FF99, 0xFF99FFA5, 0xFF99FFC9,
            0xFF99FFED, 0xFF99EDFF, 0xFF99C9FF, 0xFF99A5FF, 0xFFB199FF, 0xFFD599FF,
            0xFFF999FF, 0xFFFF99E1, 0xFFFF99BD,
    };

    private Colour() {
    }

    public static int a() {
        return COLORS[0];
    }

    public static int b() {
        return COLORS[1];
    }

    public static int c() {
        return COLORS[2];
    }

    public static int d() {
        return COLORS[3];
    }

    public static int e() {
        return COLORS[4];
    }

    public static int f() {
        return COLORS[5];
    }

    public static int g() {
        return COLORS[6];
    }

    public static int h() {
        return COLORS[7];
    }

    public static int i() {
        return COLORS[8];
    }

    public static int j() {
        return COLORS[9];
    }

    public static int k() {
        return COLORS[10];
    }

    public static int l() {
        return COLORS[11];
    }

    public static int m() {
        return COLORS[12];
    }

    public static int n() {
        return COLORS[13];
    }

    public static int o() {
        return COLORS[14];
    }

    public static int p() {
        return COLORS[15];
    }

    public static int q() {
        return COLORS[16];
    }

    public static int r() {
        return COLORS[17];
    }

    public static int s() {
        return COLORS[18];
    }

    public static int t() {
        return COLORS[19];
    }

    public static int u() {
        return COLORS[20];
    }

    public static int v() {
        return COLORS[21];
    }

    public static int w() {
        return COLORS[22];
    }

    public static int x() {
        return COLORS[23];
    }

    public static int y() {
        return COLORS[24];
    }

    public static int z() {
        return COLORS[25];
    }

    public static int A() {
        return COLORS[26];
    }

    public static int B() {
        return COLORS[27];
    }

    public static int C() {
        return COLORS[28];
    }

    public static int D() {
        return COLORS[29];
    }

    public static int E() {
        return COLORS[30];
    }

    public static int F() {
        return COLORS[31];
    }

    public static int G() {
        return COLORS[32];
    }

    public static int H() {
        return COLORS[33];
    }

    public static int I() {
        return COLORS[34];
    }

    public static int J() {
        return COLORS[35];
    }

    public static int K() {
        return COLORS[36];
    }

    public static int L() {
        return COLORS[37];
    }

    public static int M() {
        return COLORS[38];
    }

    public static int N() {
        return COLORS[39];
    }

    public static int O() {
        return COLORS[40];
    }

    public static int P() {
        return COLORS[41];
    }

    public static int Q() {
        return COLORS[42];
    }

    public static int R() {
        return COLORS[43];
    }

    public static int S() {
        return COLORS[44];
    }

    public static int T() {
        return COLORS[45];
    }

    public static int U() {
        return COLORS[46];
    }

    public static int V() {
        return COLORS[47];
    }

    public static int W() {
        return COLORS[48];
    }

    public static int X() {
        return COLORS[49];
    }

    public static int Y() {
        return COLORS[50];
    }

    /**
     * The complementary scheme of a colour: the colour, a darker shade of it, its complement (hue
     * turned half way round) and a darker shade of the complement.
     */
    public static int[] colorSchemeOfType(int color, ColorScheme scheme) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        float[] complement = {(hsv[0] + 180f) % 360f, hsv[1], hsv[2]};
        return new int[]{color, shade(hsv), Color.HSVToColor(complement), shade(complement)};
    }

    private static int shade(float[] hsv) {
        return Color.HSVToColor(new float[]{hsv[0], hsv[1], hsv[2] * 0.7f});
    }
}
