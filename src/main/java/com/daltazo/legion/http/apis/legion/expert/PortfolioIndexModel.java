/*
 * Named series of daily-return points that can nest, because compare and portfolio are themselves
 * models of this type. One response can therefore carry a portfolio series alongside a comparison
 * series. Fields are public and also have setters, so both routes change the same state, and
 * nothing here initialises them, so each starts null.
 */
package com.daltazo.legion.http.apis.legion.expert;

import java.util.List;

/**
 *
 * 投资组合指数
 *
 */

public class PortfolioIndexModel {
    public String name;
    public List<PortfolioReturnModel> indexes;
    public PortfolioIndexModel compare;
    public PortfolioIndexModel portfolio;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PortfolioReturnModel> getIndexes() {
        return indexes;
    }

    public void setIndexes(List<PortfolioReturnModel> returns) {
        this.indexes = returns;
    }

    public PortfolioIndexModel getCompare() {
        return compare;
    }

    public void setCompare(PortfolioIndexModel compare) {
        this.compare = compare;
    }

    public PortfolioIndexModel getPortfolio() {
        return portfolio;
    }

    public void setPortfolio(PortfolioIndexModel portfolio) {
        this.portfolio = portfolio;
    }
}
