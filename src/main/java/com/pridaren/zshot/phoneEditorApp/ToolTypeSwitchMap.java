/*
 * Translates each ToolType constant into a fixed case number, 1 for BRUSH through 6 for STICKER,
 * stored at the constant's ordinal, so code can branch on a stable int even if the enum's order
 * changes.
 */
package com.pridaren.zshot.phoneEditorApp;

import com.pridaren.zshot.phoneEditorApp.utils.ToolType;

class ToolTypeSwitchMap {
    /**
     * Sized to the number of ToolType constants; any constant not given a number below keeps the
     * default 0, which matches no case.
     */
    static final int[] $SwitchMap$com$pridaren$zshot$phoneEditorApp$utils$ToolType = new int[ToolType.values().length];

    static {
        // Each entry sits in its own try, so a constant absent from ToolType at run time raises
        // NoSuchFieldError, which is caught; that slot stays 0 while the rest still fill in.
        try {
            $SwitchMap$com$pridaren$zshot$phoneEditorApp$utils$ToolType[ToolType.BRUSH.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$pridaren$zshot$phoneEditorApp$utils$ToolType[ToolType.TEXT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$pridaren$zshot$phoneEditorApp$utils$ToolType[ToolType.ERASER.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$pridaren$zshot$phoneEditorApp$utils$ToolType[ToolType.FILTER.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$pridaren$zshot$phoneEditorApp$utils$ToolType[ToolType.EMOJI.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$pridaren$zshot$phoneEditorApp$utils$ToolType[ToolType.STICKER.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
