package com.pridaren.zshot.CollageMaker.filter;

import androidx.fragment.app.Fragment;

/**
 * Collage preview screen; filterHolder holds its current filter.
 */
public class PreviewFragment extends Fragment {

    final FilterConfigHolder filterHolder = new FilterConfigHolder();
}
