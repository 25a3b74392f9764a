/*
 * Fluent builder for drawing style settings: each setter writes into one shared Operation and
 * returns this, so calls can be chained. The Operation is read through the protected getOperation.
 * Consumers such as DrawControl.setOperations treat empty colors and zero alpha as keep-current.
 */
package com.hh.cmzq.map.module;

public class LandDrawOperations {

    /**
     * Created once in the constructor and reused, so every setter call builds up the same
     * instance.
     */
    private Operation operation ;

    public LandDrawOperations() {
        operation = new Operation();
    }

    /**
     * DrawControl later passes line and polygon colors to Color.parseColor, so they need a form it
     * accepts, such as #RRGGBB.
     */
    public LandDrawOperations setLineColor(String lineColor){
        operation.setLineColor(lineColor);
        return this;
    }

    public LandDrawOperations setPolygonColor(String color){
        operation.setPolygonColor(color);
        return this;
    }

    /**
     * DrawControl ignores an alpha of 0, so passing 0 keeps its previous fill opacity, which
     * defaults to 0.5.
     */
    public LandDrawOperations setPolygonAlpha(float alpha){
        operation.setPolygonAlpha(alpha);
        return this;
    }

    public LandDrawOperations setPointResourceId(int pointResourceId){
        operation.setPointResourceId(pointResourceId);
        return this;
    }

    public LandDrawOperations setLocationResourceId(int resourceId){
        operation.setLocationResourceId(resourceId);
        return this;
    }

    public LandDrawOperations setLineWidth(float lineWidth){
        operation.setLineWidth(lineWidth);
        return this;
    }

    public LandDrawOperations setPolygonTextColor(String polygonTextColor){
        operation.setPolygonTextColor(polygonTextColor);
        return this;
    }

    public LandDrawOperations setPolygonTextSize(float polygonTextSize){
        operation.setPolygonTextSize(polygonTextSize);
        return this;
    }

    public LandDrawOperations setSideTextColor(String sideTextColor){
        operation.setSideTextColor(sideTextColor);
        return this;
    }

    public LandDrawOperations setSideTextSize(float sideTextSize){
        operation.setSideTextSize(sideTextSize);
        return this;
    }



    /**
     * Returns the live instance rather than a copy, so setters called afterwards still change what
     * the holder sees. Protected access limits it to this package and subclasses.
     */
    protected Operation getOperation(){
        return operation;
    }


    /**
     * Plain mutable holder of style values with no validation, so defaults such as the empty-color
     * and zero-alpha rules are applied by its consumers.
     */
    public static class Operation{
        private String lineColor,polygonColor,polygonTextColor,sideTextColor;
        /**
         * Unset floats and ints stay 0, and unset strings stay null.
         */
        private  float  polygonAlpha,lineWidth,polygonTextSize,sideTextSize;
        private int pointResourceId,locationResourceId;

        public String getSideTextColor() {
            return sideTextColor;
        }

        public void setSideTextColor(String sideTextColor) {
            this.sideTextColor = sideTextColor;
        }

        public float getSideTextSize() {
            return sideTextSize;
        }

        public void setSideTextSize(float sideTextSize) {
            this.sideTextSize = sideTextSize;
        }

        public int getLocationResourceId() {
            return locationResourceId;
        }

        public void setLocationResourceId(int locationResourceId) {
            this.locationResourceId = locationResourceId;
        }

        public String getPolygonTextColor() {
            return polygonTextColor;
        }

        public void setPolygonTextColor(String polygonTextColor) {
            this.polygonTextColor = polygonTextColor;
        }

        public float getLineWidth() {
            return lineWidth;
        }

        public void setLineWidth(float lineWidth) {
            this.lineWidth = lineWidth;
        }

        public float getPolygonTextSize() {
            return polygonTextSize;
        }

        public void setPolygonTextSize(float polygonTextSize) {
            this.polygonTextSize = polygonTextSize;
        }

        public void setLineColor(String lineColor) {
            this.lineColor = lineColor;
        }

        public void setPolygonColor(String polygonColor) {
            this.polygonColor = polygonColor;
        }

        public void setPolygonAlpha(float polygonAlpha) {
            this.polygonAlpha = polygonAlpha;
        }

        public void setPointResourceId(int pointResourceId) {
            this.pointResourceId = pointResourceId;
        }


        public String getLineColor() {
            return lineColor;
        }

        public String getPolygonColor() {
            return polygonColor;
        }

        public float getPolygonAlpha() {
            return polygonAlpha;
        }

        public int getPointResourceId() {
            return pointResourceId;
        }
    }
}
