package evvatix.vb;

/** *

Constants that are the same as the Visual Basic constants for the functions that are in this
package. These constants are used by the methods of this class and need to be used by calling
methods to obtain expected results.
*/
public class Constants {
    /** Value that means some of the properties are unsupported */
    public static final short Unsupported = 0;

    /** Use no scroll bars */
    public static final int SCROLLBARS_NONE = 0;

    /** Use horzontal scroll bars */
    public static final int SCROLLBARS_HORIZONTAL = 1;

    /** Use vertical scroll bars */
    public static final int SCROLLBARS_VERTICAL = 2;

    /** Use both horzontal and vertical scroll bars */
    public static final int SCROLLBARS_BOTH = 3;

    /** NormalVbFileAttribute */
    public static final short vbNormal = (short)0;

    /** ReadOnlyVbFileAttribute */
    public static final short vbReadOnly = (short)1;

    /** HiddenVbFileAttribute */
    public static final short vbHidden = (short)2;

    /** SystemVbFileAttribute */
    public static final short vbSystem = (short)4;

    /** VolumeVbFileAttribute */
    public static final short vbVolume = (short)8;

    /** DirectoryVbFileAttribute */
    public static final short vbDirectory = (short)16;

    /** ArchiveVbFileAttribute */
    public static final short vbArchive = (short)32;

    /** AliasVbFileAttribute */
    public static final short vbAlias = (short)64;

    /** UpperCaseVbStrConv */
    public static final short vbUpperCase = (short)1;

    /** LowerCaseVbStrConv */
    public static final short vbLowerCase = (short)2;

    /** ProperCaseVbStrConv */
    public static final short vbProperCase = (short)3;

    /** WideVbStrConv */
    public static final short vbWide = (short)4;

    /** NarrowVbStrConv */
    public static final short vbNarrow = (short)8;

    /** KatakanaVbStrConv */
    public static final short vbKatakana = (short)16;

    /** HiraganaVbStrConv */
    public static final short vbHiragana = (short)32;

    /** NotSupported in Java */
    public static final short vbUnicode = (short)64;

    /** NotSupported in Java */
    public static final short vbFromUnicode = (short)128;

    /** UseSystemVbFirstWeekOfYear */
    public static final short vbUseSystem = (short)0;

    /** FirstJan1VbFirstWeekOfYear */
    public static final short vbFirstJan1 = (short)1;

    /** FirstFourDaysVbFirstWeekOfYear */
    public static final short vbFirstFourDays = (short)2;

    /** FirstFullWeekVbFirstWeekOfYear */
    public static final short vbFirstFullWeek = (short)3;

    /** HideVbAppWinStyle */
    public static final short vbHide = (short)0;

    /** NormalFocusVbAppWinStyle */
    public static final short vbNormalFocus = (short)1;

    /** MinimizedFocusVbAppWinStyle */
    public static final short vbMinimizedFocus = (short)2;

    /** MaximizedFocusVbAppWinStyle */
    public static final short vbMaximizedFocus = (short)3;

    /** NormalNoFocusVbAppWinStyle */
    public static final short vbNormalNoFocus = (short)4;

    /** Not supported in Java */
    public static final short vbMinimizedNoFocus = (short)6;

    /** BinaryCompareVbCompareMethod */
    public static final short vbBinaryCompare = (short)0;

    /** TextCompareVbCompareMethod */
    public static final short vbTextCompare = (short)1;

    /** DatabaseCompareVbCompareMethod */
    public static final short vbDatabaseCompare = (short)2;

    /** BringToFrontVbZOrder */
    public static final short vbBringToFront = (short)0;

    /** SendToBackVbZOrder */
    public static final short vbSendToBack = (short)1;

    /** BeginDragVbDragMode */
    public static final short vbBeginDrag = (short)1;

    /** EndDragVbDragMode */
    public static final short vbEndDrag = (short)2;

    /** ManualVbDragMode */
    public static final short vbManual = (short)0;

    /** AutomaticVbDragMode */
    public static final short vbAutomatic = (short)1;

    /** ModalVbFormShowConstants */
    public static final short vbModal = (short)1;

    /** ModelessVbFormShowConstants */
    public static final short vbModeless = (short)0;

    /** CascadeVbArrangeConstants */
    public static final short vbCascade = (short)0;

    /** TileHorizontalVbArrangeConstants */
    public static final short vbTileHorizontal = (short)1;

    /** TileVerticalVbArrangeConstants */
    public static final short vbTileVertical = (short)2;

    /** ArrangeIconsVbArrangeConstants */
    public static final short vbArrangeIcons = (short)3;

    /** MinimizedVbWindowState */
    public static final short vbMinimized = (short)1;

    /** MaximizedVbWindowState */
    public static final short vbMaximized = (short)2;

    /** NoAlignmentVbAlignmentConstants */
    public static final short vbAlignNone = (short)0;

    /** AlignTopVbAlignmentConstants */
    public static final short vbAlignTop = (short)1;

    /** AlignBottomVbAlignmentConstants */
    public static final short vbAlignBottom = (short)2;

    /** AlignLeftVbAlignmentConstants */
    public static final short vbAlignLeft = (short)3;

    /** AlignRightVbAlignmentConstants */
    public static final short vbAlignRight = (short)4;

    /** NoneVbBorderStyle */
    public static final short vbBSNone = (short)0;

    /** FixedSingleVbBorderStyle */
    public static final short vbFixedSingle = (short)1;

    /** SizableVbBorderStyle */
    public static final short vbSizable = (short)2;

    /** FixedDoubleVbBorderStyle */
    public static final short vbFixedDouble = (short)3;

    /** BlacknessVbRasterOp */
    public static final short vbBlackness = (short)1;

    /** NotMergePenVbRasterOp */
    public static final short vbNotMergePen = (short)2;

    /** MaskNotPenVbRasterOp */
    public static final short vbMaskNotPen = (short)3;

    /** NotCopyPenVbRasterOp */
    public static final short vbNotCopyPen = (short)4;

    /** MaskPenNotVbRasterOp */
    public static final short vbMaskPenNot = (short)5;

    /** InvertVbRasterOp */
    public static final short vbInvert = (short)6;

    /** XorPenVbRasterOp */
    public static final short vbXorPen = (short)7;

    /** NotMaskPenVbRasterOp */
    public static final short vbNotMaskPen = (short)8;

    /** MaskPenVbRasterOp */
    public static final short vbMaskPen = (short)9;

    /** NotXorPenVbRasterOp */
    public static final short vbNotXorPen = (short)10;

    /** NopVbRasterOp */
    public static final short vbNop = (short)11;

    /** MergeNotPenVbRasterOp */
    public static final short vbMergeNotPen = (short)12;

    /** CopyPenVbRasterOp */
    public static final short vbCopyPen = (short)13;

    /** MergePenNotVbRasterOp */
    public static final short vbMergePenNot = (short)14;

    /** MergePenVbRasterOp */
    public static final short vbMergePen = (short)15;

    /** WhitenessVbRasterOp */
    public static final short vbWhiteness = (short)16;

    /** RectangleVbShape */
    public static final short vbShapeRectangle = (short)0;

    /** SquareVbShape */
    public static final short vbShapeSquare = (short)1;

    /** OvalVbShape */
    public static final short vbShapeOval = (short)2;

    /** CircleVbShape */
    public static final short vbShapeCircle = (short)3;

    /** RoundedRectangleVbShape */
    public static final short vbShapeRoundedRectangle = (short)4;

    /** RoundedSquareVbShape */
    public static final short vbShapeRoundedSquare = (short)5;

    /** SolidVbLineStyle */
    public static final short vbSolid = (short)0;

    /** DashVbLineStyle */
    public static final short vbDash = (short)1;

    /** DotVbLineStyle */
    public static final short vbDot = (short)2;

    /** DashDotVbLineStyle */
    public static final short vbDashDot = (short)3;

    /** DashDotDotVbLineStyle */
    public static final short vbDashDotDot = (short)4;

    /** InvisibleVbLineStyle */
    public static final short vbInvisible = (short)5;

    /** InsideSolidVbLineStyle */
    public static final short vbInsideSolid = (short)6;

    /** SolidVbFillStyle */
    public static final short vbFSSolid = (short)0;

    /** TransparentVbFillStyle */
    public static final short vbFSTransparent = (short)1;

    /** HorizontalLineVbFillStyle */
    public static final short vbHorizontalLine = (short)2;

    /** VerticalLineVbFillStyle */
    public static final short vbVerticalLine = (short)3;

    /** UpwardDiagonalVbFillStyle */
    public static final short vbUpwardDiagonal = (short)4;

    /** DownwardDiagonalVbFillStyle */
    public static final short vbDownwardDiagonal = (short)5;

    /** CrossVbFillStyle */
    public static final short vbCross = (short)6;

    /** DiagonalCrossVbFillStyle */
    public static final short vbDiagonalCross = (short)7;

    /** UserVbScaleMode */
    public static final short vbUser = (short)0;

    /** TwipsVbScaleMode */
    public static final short vbTwips = (short)1;

    /** PointsVbScaleMode */
    public static final short vbPoints = (short)2;

    /** PixelsVbScaleMode */
    public static final short vbPixels = (short)3;

    /** CharactersVbScaleMode */
    public static final short vbCharacters = (short)4;

    /** InchesVbScaleMode */
    public static final short vbInches = (short)5;

    /** MillimetersVbScaleMode */
    public static final short vbMillimeters = (short)6;

    /** CentimetersVbScaleMode */
    public static final short vbCentimeters = (short)7;

    /** LeftAlignVbPopupMenuAlignment */
    public static final short vbPopupMenuLeftAlign = (short)0;

    /** CenterAlignVbPopupMenuAlignment */
    public static final short vbPopupMenuCenterAlign = (short)4;

    /** RightAlignVbPopupMenuAlignment */
    public static final short vbPopupMenuRightAlign = (short)8;

    /** LeftButtonVbPopupMenuShowFlags */
    public static final short vbPopupMenuLeftButton = (short)0;

    /** RightButtonVbPopupMenuShowFlags */
    public static final short vbPopupMenuRightButton = (short)2;

    /** vbDstInvertVbRasterOpConstants */
    public static final int vbDstInvert = 5570569;

    /** vbMergeCopyVbRasterOpConstants */
    public static final int vbMergeCopy = 12583114;

    /** vbMergePaintVbRasterOpConstants */
    public static final int vbMergePaint = 12255782;

    /** vbNotSrcCopyVbRasterOpConstants */
    public static final int vbNotSrcCopy = 3342344;

    /** vbNotSrcEraseVbRasterOpConstants */
    public static final int vbNotSrcErase = 1114278;

    /** vbSrcAndVbRasterOpConstants */
    public static final int vbSrcAnd = 8913094;

    /** vbSrcCopyVbRasterOpConstants */
    public static final int vbSrcCopy = 13369376;

    /** vbSrcEraseVbRasterOpConstants */
    public static final int vbSrcErase = 4457256;

    /** vbSrcInvertVbRasterOpConstants */
    public static final int vbSrcInvert = 6684742;

    /** vbSrcPaintVbRasterOpConstants */
    public static final int vbSrcPaint = 15597702;

    /** vbPatCopyVbRasterOpConstants */
    public static final int vbPatCopy = 15728673;

    /** vbPatPaintVbRasterOpConstants */
    public static final int vbPatPaint = 16452105;

    /** vbPatInvertVbRasterOpConstants */
    public static final int vbPatInvert = 5898313;

    /** UncheckedVbCheckBoxConstants */
    public static final short vbUnchecked = (short)0;

    /** CheckedVbCheckBoxConstants */
    public static final short vbChecked = (short)1;

    /** GrayedVbCheckBoxConstants */
    public static final short vbGrayed = (short)2;

    /** vbResBitmapVbResTypeConstants */
    public static final short vbResBitmap = (short)0;

    /** vbResIconVbResTypeConstants */
    public static final short vbResIcon = (short)1;

    /** vbResCursorVbResTypeConstants */
    public static final short vbResCursor = (short)2;

    /** Not used in Java, only in Visual Basic */
    public static final int vbUseDefault = -2;

    /** Type of boolean that is true */
    public static final int vbTrue = -1;

    /** Type of boolean that is false or 0 */
    public static final int vbFalse = 0;
}
