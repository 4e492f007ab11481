/*
 * Groups one day's position changes under a date string, with each change as a nested Item.
 * getItems creates its list lazily, so callers can iterate or add without a null check, and that
 * list is then kept in the object. Item is a plain holder whose costPrice is numeric while
 * placement and fill prices are text.
 */
package com.daltazo.legion.http.apis.legion.expert;

import java.util.ArrayList;
import java.util.List;

/**
 * The position changes (调仓) of one trading day; the today query returns the items alone.
 */
public class PortfolioPositionHistoryResult {

    /**
     * Trading day as text, as the server formats it.
     */
    private String date;
    private List<Item> items;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Never null: a day without items gives an empty list.
     */
    public List<Item> getItems() {
        if (items == null) {
            // The new list is stored, so items added through it stay in this object.
            items = new ArrayList<Item>();
        }
        return items;
    }

    public void setItems(List<Item> items) {
        // Null is allowed here; the next getItems replaces it with an empty list.
        this.items = items;
    }

    /**
     * One placement of the day. directionType is the code ("BUY" or "SELL") while direction is its
     * display text; placement and fill prices come as display text.
     */
    public static class Item {

        private String name;
        /**
         * Security type, which picks the quantity unit text.
         */
        private String type;
        private String changeTime;
        private String direction;
        /**
         * Branch on directionType, not direction, when logic depends on buy or sell, because
         * direction is display text.
         */
        private String directionType;
        /**
         * Numeric cost, unlike the text prices beside it, so it can be formatted or compared.
         */
        private double costPrice;
        private String placementPrice;
        /**
         * Quantities are ints and read as 0 when missing.
         */
        private int placementQuantity;
        private String fillPrice;
        private int fillQuantity;
        /**
         * Rejection text; null when the server sends none.
         */
        private String rejectMessage;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getChangeTime() {
            return changeTime;
        }

        public void setChangeTime(String changeTime) {
            this.changeTime = changeTime;
        }

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public String getDirectionType() {
            return directionType;
        }

        public void setDirectionType(String directionType) {
            this.directionType = directionType;
        }

        public double getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(double costPrice) {
            this.costPrice = costPrice;
        }

        public String getPlacementPrice() {
            return placementPrice;
        }

        public void setPlacementPrice(String placementPrice) {
            this.placementPrice = placementPrice;
        }

        public int getPlacementQuantity() {
            return placementQuantity;
        }

        public void setPlacementQuantity(int placementQuantity) {
            this.placementQuantity = placementQuantity;
        }

        public String getFillPrice() {
            return fillPrice;
        }

        public void setFillPrice(String fillPrice) {
            this.fillPrice = fillPrice;
        }

        public int getFillQuantity() {
            return fillQuantity;
        }

        public void setFillQuantity(int fillQuantity) {
            this.fillQuantity = fillQuantity;
        }

        public String getRejectMessage() {
            return rejectMessage;
        }

        public void setRejectMessage(String rejectMessage) {
            this.rejectMessage = rejectMessage;
        }
    }
}
