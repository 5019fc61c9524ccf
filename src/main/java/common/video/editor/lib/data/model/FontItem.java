package common.video.editor.lib.data.model;

/**
 * One font of the text screen: its asset path and the sample text shown with it.
 */
public class FontItem {
    private final String assetPath;
    private final String name;

    public FontItem(String assetPath, String name) {
        this.assetPath = assetPath;
        this.name = name;
    }

    public String getAssetPath() {
        return assetPath;
    }

    public String getName() {
        return name;
    }
}
