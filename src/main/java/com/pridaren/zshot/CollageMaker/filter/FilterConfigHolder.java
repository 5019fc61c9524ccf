package com.pridaren.zshot.CollageMaker.filter;

/**
 * Holds the filter config (a CGE config string) currently chosen in a filter screen.
 */
class FilterConfigHolder {

    String mCurConfig;

    String getmCurConfig() {
        return mCurConfig;
    }
}
