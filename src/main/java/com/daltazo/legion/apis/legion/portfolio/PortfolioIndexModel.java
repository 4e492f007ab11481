/*
 * Tree-shaped model of index series: each node has a name and a list of dated rates, and may hold
 * two further nodes of its own type, compare and portfolio. One response can therefore carry a
 * portfolio's series beside a comparison series. The fields are public, so they can be set
 * directly as well as through the setters.
 */
package com.daltazo.legion.apis.legion.portfolio;

import java.util.List;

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

    /**
     * The parameter is named returns, but it is stored in indexes.
     */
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
