// Stand-in for FishBun's Glide thumbnail adapter. The stand-in picker uses the system's image
// picker, which draws its own thumbnails, so this adapter has nothing to load.
package com.sangcomz.fishbun.adapter.image.impl;

public class GlideAdapter {
}
