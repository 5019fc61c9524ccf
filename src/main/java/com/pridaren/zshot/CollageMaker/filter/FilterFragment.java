package com.pridaren.zshot.CollageMaker.filter;

import androidx.fragment.app.Fragment;

/**
 * Collage filter screen; config holds its current filter.
 */
public class FilterFragment extends Fragment {

    final FilterConfigHolder config = new FilterConfigHolder();
}
