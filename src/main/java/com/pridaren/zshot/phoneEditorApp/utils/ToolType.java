package com.pridaren.zshot.phoneEditorApp.utils;

/**
 * The editor's tools, one per arc menu entry.
 */
public enum ToolType {
    BRUSH,
    TEXT,
    ERASER,
    FILTER,
    EMOJI,
    STICKER,
    OVERLAY
}
