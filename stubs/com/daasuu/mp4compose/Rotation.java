// Stand-in for the Mp4Composer library's Rotation: the output rotation the app passes to the
// composer (it only passes NORMAL, no rotation).
package com.daasuu.mp4compose;

public enum Rotation {
    NORMAL
}
