/*
 * Describes a saved table-floor layout for one area: grid settings plus desk entries whose
 * position and size are fractions of the canvas. Setters clamp their input to fixed ranges.
 * DeskLayoutItem derives its width and height from a size preset and shape, so calling setSize or
 * applyShape overwrites any custom dimensions. findDeskItem looks entries up by termId.
 */
package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 桌台画布的本地存储模型。
 * <p>
 * 用归一化坐标（0~1）描述每个桌台的位置/大小，与屏幕分辨率解耦。
 */
public class TableCanvasLayoutModel {

    private long areaId;            // 所属区域ID
    private int gridColumns = 10;   // 列数（站位辅助线）
    private int gridRows = 8;       // 行数（站位辅助线）
    private boolean snapToGrid = true;        // 是否吸附到网格
    private float aspectRatio = 0f;          // 画布宽高比
    private List<DeskLayoutItem> deskItems = new ArrayList<>();

    public long getAreaId() { return areaId; }
    public void setAreaId(long areaId) { this.areaId = areaId; }
    public int getGridColumns() { return gridColumns; }
    /**
     * Grid counts stay at 1 or more, so 0 or a negative value becomes 1.
     */
    public void setGridColumns(int gridColumns) { this.gridColumns = Math.max(1, gridColumns); }
    public int getGridRows() { return gridRows; }
    public void setGridRows(int gridRows) { this.gridRows = Math.max(1, gridRows); }
    public boolean isSnapToGrid() { return snapToGrid; }
    public void setSnapToGrid(boolean snapToGrid) { this.snapToGrid = snapToGrid; }
    public float getAspectRatio() { return aspectRatio; }
    public void setAspectRatio(float aspectRatio) { this.aspectRatio = aspectRatio; }
    public List<DeskLayoutItem> getDeskItems() { return deskItems; }
    /**
     * A null list is replaced by an empty one, so getDeskItems and findDeskItem can iterate
     * without checking for null. A non-null list is stored as given, not copied.
     */
    public void setDeskItems(List<DeskLayoutItem> deskItems) { this.deskItems = deskItems == null ? new ArrayList<>() : deskItems; }

    /**
     * 桌台布局项。x/y/widthRatio/heightRatio 全部为归一化值。
     */
    public static class DeskLayoutItem {

        public static final String SIZE_SMALL = "SMALL";
        public static final String SIZE_MEDIUM = "MEDIUM";
        public static final String SIZE_LARGE = "LARGE";

        public static final float WIDTH_RATIO_SMALL = 0.08f;

        public static final float WIDTH_RATIO_MEDIUM = 0.12f;

        public static final float WIDTH_RATIO_LARGE = 0.18f;

        public static final float HEIGHT_RATIO_SMALL = 0.08f;

        public static final float HEIGHT_RATIO_MEDIUM = 0.12f;

        public static final float HEIGHT_RATIO_LARGE = 0.18f;

        public static final String SHAPE_SQUARE = "SQUARE";
        public static final String SHAPE_CIRCLE = "CIRCLE";
        public static final String SHAPE_RECTANGLE_H = "RECTANGLE_H";
        public static final String SHAPE_RECTANGLE_V = "RECTANGLE_V";

        /**
         * 矩形的长边是方块的 1.8 倍
         */
        public static final float RECTANGLE_H_WIDTH_SCALE = 1.8f;
        public static final float RECTANGLE_V_HEIGHT_SCALE = 1.8f;

        private String termId;          // 桌位 termId
        private String shape = SHAPE_SQUARE;
        private String size = SIZE_MEDIUM; // 尺寸预设：SMALL / MEDIUM / LARGE
        private float x = 0f;           // 归一化 x
        private float y = 0f;           // 归一化 y
        /**
         * These initial ratios hold until setSize or applyShape applies a preset, which replaces
         * them.
         */
        private float widthRatio = 0.126f;
        private float heightRatio = 0.126f;

        public String getTermId() { return termId; }
        public void setTermId(String termId) { this.termId = termId; }
        public String getShape() { return shape; }
        /**
         * Only stores the shape; unlike applyShape, it does not recompute width and height.
         */
        public void setShape(String shape) { this.shape = shape; }

        public String getSize() { return size; }

        /**
         * Any width or height set earlier through the setters is discarded here.
         */
        public void setSize(String size) {
            this.size = size;
            // 尺寸变更时按预设同步宽高比
            applySizeDefaults();
        }

        public float getX() { return x; }
        /**
         * Position is clamped to 0..1; for example, setX(1.4) stores 1.0 and setX(-0.2) stores
         * 0.0.
         */
        public void setX(float x) { this.x = Math.max(0f, Math.min(1f, x)); }
        public float getY() { return y; }
        public void setY(float y) { this.y = Math.max(0f, Math.min(1f, y)); }
        public float getWidthRatio() { return widthRatio; }
        public void setWidthRatio(float widthRatio) {
            // Size stays between 0.03 and 0.5 of the canvas, so 0.6 becomes 0.5.
            this.widthRatio = Math.max(0.03f, Math.min(0.5f, widthRatio));
        }
        public float getHeightRatio() { return heightRatio; }
        public void setHeightRatio(float heightRatio) {
            this.heightRatio = Math.max(0.03f, Math.min(0.5f, heightRatio));
        }

        /**
         * Writes the fields directly and bypasses the setter clamps. Every preset still falls
         * inside 0.03..0.5; the largest is LARGE stretched to 0.18 × 1.8 = 0.324.
         */
        private void applySizeDefaults() {
            switch (size) {
                case SIZE_SMALL:
                    widthRatio = WIDTH_RATIO_SMALL;
                    heightRatio = HEIGHT_RATIO_SMALL;
                    break;
                case SIZE_LARGE:
                    widthRatio = WIDTH_RATIO_LARGE;
                    heightRatio = HEIGHT_RATIO_LARGE;
                    break;
                case SIZE_MEDIUM:
                // Any unrecognised size string falls back to the medium preset.
                default:
                    widthRatio = WIDTH_RATIO_MEDIUM;
                    heightRatio = HEIGHT_RATIO_MEDIUM;
                    break;
            }
            // 矩形形状在尺寸预设基础上拉伸宽或高
            if (SHAPE_RECTANGLE_H.equals(shape)) {
                // Example: MEDIUM with RECTANGLE_H gives width 0.12 × 1.8 = 0.216 and height 0.12.
                widthRatio *= RECTANGLE_H_WIDTH_SCALE;
            } else if (SHAPE_RECTANGLE_V.equals(shape)) {
                heightRatio *= RECTANGLE_V_HEIGHT_SCALE;
            }
        }

        /**
         * 更换形状，并按当前尺寸预设重算宽高比。
         */
        public void applyShape(String newShape) {
            this.shape = newShape;
            applySizeDefaults();
        }
    }

    /**
     * Scans the list in order and returns the first item whose termId equals the argument. Items
     * with a null termId never match, and a null argument or no match gives null.
     */
    public DeskLayoutItem findDeskItem(String termId) {
        if (deskItems == null || termId == null) return null;
        for (DeskLayoutItem item : deskItems) {
            if (termId.equals(item.getTermId())) {
                return item;
            }
        }
        return null;
    }
}
