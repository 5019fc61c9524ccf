package com.pridaren.zshot.phoneEditorApp.filters;

import ja.burhanrashid52.photoeditor.PhotoFilter;

/**
 * Told when a filter is chosen in the filter strip.
 */
public interface FilterListener {
    void onFilterSelected(PhotoFilter photoFilter);
}
