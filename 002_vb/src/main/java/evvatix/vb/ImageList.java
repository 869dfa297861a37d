package evvatix.vb;

import evvatix.swing.IconList;
import evvatix.util.Variant;

import java.awt.Component;
import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * This control contains a collection of images (see <b>ListImage</b>) that other controls can <i>share</i> when they
 * need to display an image.  The advantage of using an <b>ImageList</b> control is that controls which rely
 * on an <b>ImageList</b> can all reference the same set of images from a single control, thereby ensuring
 * that they all share a consistent image array and reducing the overhead associated with multiple copies of
 * images.
 */
public class ImageList extends Component implements IconList {
    // list of ListImage objects
    private ListImages images = new ListImages();

    // scale images when retrieved if imageWidth and imageHeight are not zero
    private int imageWidth = 0, imageHeight = 0;

    /**
     * Creates a new ImageList instance.
     */
    public ImageList() {
    }

    /**
     * Creates a new ImageList instance with the given number of empty images.
     */
    public ImageList(int numInitialImages) {
        // Exceptions from add are ignored, so the list can end up with fewer than numInitialImages
        // entries.
        for (int i = 0; i < numInitialImages; i++) {
            try {
                images.add(-1, null, null);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Gets/sets the height in pixels of the images in the collection.
     */
    public int getImageHeight() {
        return imageHeight;
    }

    /**
     * A height of zero turns scaling off, even if a width is set.
     */
    public void setImageHeight(int val) {
        imageHeight = val;
    }

    /**
     * Gets/sets the width in pixels of the images in the collection.
     */
    public int getImageWidth() {
        return imageWidth;
    }

    /**
     * A width of zero turns scaling off, even if a height is set.
     */
    public void setImageWidth(int val) {
        imageWidth = val;
    }

    /**
     * Returns the <b>ListImages</b> collection to which the <b>ImageList</b> control refers.
     *
     * @return a ListImages collection
     */
    public ListImages getListImages() {
        return images;
    }

    //-------------------------------------------------------------------

    /**
     * Returns the image for the given ListImage.
     * If <b>imageWidth</b> and <b>imageHeight</b> are not zero, returns a scaled image.
     *
     * @param listimage the ListImage
     * @return an Image
     */
    public Image getImage(ListImage listimage) {
        // A null ListImage gives null, so lookups that find no entry return null instead of
        // throwing here.
        if (listimage == null) {
            return null;
        }
        // Scaling needs both dimensions nonzero. For example, a width of 16 with a height of 0
        // returns the image unscaled.
        if (imageWidth != 0 && imageHeight != 0) {
            return listimage.getScaledImage(imageWidth, imageHeight);
        }
        return listimage.getImage();
    }

    /**
     * Returns the icon for the given ListImage.
     * If <b>imageWidth</b> and <b>imageHeight</b> are not zero, returns a scaled image.
     *
     * @param listimage the ListImage
     * @return an ImageIcon
     */
    public ImageIcon getIcon(ListImage listimage) {
        // A null ListImage gives null, as getImage does.
        if (listimage == null) {
            return null;
        }
        if (imageWidth != 0 && imageHeight != 0) {
            return listimage.getScaledIcon(imageWidth, imageHeight);
        }
        return listimage.getIcon();
    }

    /**
     * Returns the icon for the given item <i>index</i>.
     * If <b>imageWidth</b> and <b>imageHeight</b> are not zero, returns a scaled image.
     *
     * @param index the ListImage index
     * @return an Icon
     */
    public Icon getIcon(int index) {
        // Goes through getIcon(ListImage), so the scaling and null rules apply.
        return getIcon(images.getItem(index));
    }

    /**
     * Returns the icon for the given item <i>key</i>.
     * If <b>imageWidth</b> and <b>imageHeight</b> are not zero, returns a scaled image.
     *
     * @param key the ListImage key
     * @return an Icon
     */
    public Icon getIcon(String key) {
        return getIcon(images.getItem(key));
    }

    /**
     * Returns the icon for the given item <i>indexOrKey</i>.  If the Variant contains a
     * number, it is assumed to be an index, otherwise it is treated as a key.
     * If <b>imageWidth</b> and <b>imageHeight</b> are not zero, returns a scaled image.
     *
     * @param indexOrKey either an ListImage index or a key
     * @return an Icon
     */
    public Icon getIcon(Variant indexOrKey) {
        // A Variant of var type 15 is always looked up by key, even when it reads as numeric.
        // Other numeric Variants are indexes.
        if (indexOrKey.getVarType() != 15 && indexOrKey.isNumeric()) {
            return getIcon(indexOrKey.toInt());
        }
        // Anything that is not numeric is converted to its string and used as a key.
        return getIcon(indexOrKey.toString());
    }

    /**
     * Returns the image for the given item <i>index</i>.
     * If <b>imageWidth</b> and <b>imageHeight</b> are not zero, returns a scaled image.
     *
     * @param index the ListImage index
     * @return an Image
     */
    public Image getImage(int index) {
        return getImage(images.getItem(index));
    }

    /**
     * Returns the image for the given item <i>key</i>.
     * If <b>imageWidth</b> and <b>imageHeight</b> are not zero, returns a scaled image.
     *
     * @param key the ListImage key
     * @return an Image
     */
    public Image getImage(String key) {
        return getImage(images.getItem(key));
    }

    /**
     * Returns the image for the given item <i>indexOrKey</i>.  If the Variant contains a
     * number, it is assumed to be an index, otherwise it is treated as a key.
     * If <b>imageWidth</b> and <b>imageHeight</b> are not zero, returns a scaled image.
     *
     * @param indexOrKey either an ListImage index or a key
     * @return an Image
     */
    public Image getImage(Variant indexOrKey) {
        // This uses the same index-or-key rule as getIcon(Variant).
        if (indexOrKey.getVarType() != 15 && indexOrKey.isNumeric()) {
            return getImage(indexOrKey.toInt());
        }
        return getImage(indexOrKey.toString());
    }

    //-------------------------------------------------------------------
    /**
     * Sets the image for the given item <i>index</i>.
     *
     * @param index the ListImage index
     * @param fileName an image filename
     */
    public void setImage(int index, String fileName) {
        // The file is loaded first, and then stored by the same rules as setImage(int, Image).
        Image image = Screen.loadImage(fileName);
        setImage(index, image);
    }

    /**
     * Sets the image for the given item <i>index</i>.
     *
     * @param index the ListImage index
     * @param image the image
     */
    public void setImage(int index, Image image) {
        // Any exception from the collection is swallowed, so a failed store gives the caller no
        // error.
        try {
            // An index equal to the current count appends a new entry. Other indexes replace the
            // image of the existing entry, or add one if getItem gives null.
            if (index == images.getCount()) {
                images.add(index, null, image);
            }
            else {
                ListImage listimage = images.getItem(index);
                if (listimage == null) {
                    images.add(index, null, image);
                }
                else {
                    listimage.setImage(image);
                }
            }
        }
        catch (Exception ex) {
        }
    }

    //-------------------------------------------------------------------
    /**
     * Converts the <i>indexOrKeyOrIcon</i> object to an Icon.
     * <i>indexOrKeyOrIcon</i> can be a Icon, image index, image key or any object
     * that can be converted to a string.
     */
    public static Icon getIcon(Object indexOrKeyOrIcon, IconList iconList) {
        // Order matters here. A ready Icon or Image is used directly before iconList is consulted,
        // and Number is tested before the Variant and string fallbacks.
        if (indexOrKeyOrIcon == null) {
            return null;
        }
        if (indexOrKeyOrIcon instanceof Icon) {
            return (Icon) indexOrKeyOrIcon;
        }
        if (indexOrKeyOrIcon instanceof Image) {
            return new ImageIcon((Image) indexOrKeyOrIcon);
        }
        // Without an iconList only Icon and Image inputs give a result.
        if (iconList != null) {
            if (indexOrKeyOrIcon instanceof Number) {
                // intValue truncates. For example, Integer 2 or Double 2.7 both look up index 2,
                // while the String "2" is looked up as a key.
                return iconList.getIcon(((Number) indexOrKeyOrIcon).intValue());
            }
            else if (indexOrKeyOrIcon instanceof Variant) {
                Variant indexOrKey = (Variant) indexOrKeyOrIcon;
                if (indexOrKey.getVarType() != 15 && indexOrKey.isNumeric()) {
                    return iconList.getIcon(indexOrKey.toInt());
                }
                return iconList.getIcon(indexOrKey.toString());
            }
            return iconList.getIcon(indexOrKeyOrIcon.toString());
        }
        return null;
    }
}
