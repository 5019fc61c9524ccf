// Stand-in for the Mp4Composer library's Rotation (short name c.c.a.d_2): the output rotation the
// app passes to the composer (it only passes NORMAL, no rotation).
package c.c.a;

public enum d_2 {
    NORMAL
}
