package com.daltazo.legion.ui.security;

import com.daltazo.legion.dataprovider.SearchStockHisrotyProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.MarketDataHttpOutboundGateway;
import com.daltazo.legion.ui.LegionActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an injection of methods and fields for class {@link StockFilterActivity}.
 * <p>
 * This binding will inject the following:
 *
 * <ul>
 * <li>Injectable field "marketDataHttpOutboundGateway" in {@link StockFilterActivity}
 * <li>Injectable field "legionHttpOutboundGateway" in {@link StockFilterActivity}
 * <li>Injectable field "searchStockHisrotyProvider" in {@link StockFilterActivity}
 * <li>Injectable field "popSecurityKeyBoard" in {@link StockFilterActivity}
 * </ul>
 */
public final class StockFilterActivity$$InjectAdapter extends Binding<StockFilterActivity>
        implements Provider<StockFilterActivity>, MembersInjector<StockFilterActivity> {
    /**
     * Each binding is null until attach runs; injectMembers depends on attach having been called
     * first.
     */
    private Binding<MarketDataHttpOutboundGateway> marketDataHttpOutboundGateway;
    private Binding<LegionHttpOutboundGateway> legionHttpOutboundGateway;
    private Binding<SearchStockHisrotyProvider> searchStockHisrotyProvider;
    private Binding<PopSecurityKeyBoard> popSecurityKeyBoard;
    private Binding<LegionActivity> supertype;

    public StockFilterActivity$$InjectAdapter() {
        // The provide key is null, so only the members key is registered; the false flag marks the
        // binding as not singleton.
        super("com.daltazo.legion.ui.security.StockFilterActivity", "members/com.daltazo.legion.ui.security.StockFilterActivity", false,
                StockFilterActivity.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        marketDataHttpOutboundGateway = (Binding<MarketDataHttpOutboundGateway>) linker.requestBinding(
                "com.daltazo.legion.http.MarketDataHttpOutboundGateway", StockFilterActivity.class, getClass().getClassLoader());
        legionHttpOutboundGateway = (Binding<LegionHttpOutboundGateway>) linker.requestBinding(
                "com.daltazo.legion.http.LegionHttpOutboundGateway", StockFilterActivity.class, getClass().getClassLoader());
        searchStockHisrotyProvider = (Binding<SearchStockHisrotyProvider>) linker.requestBinding(
                "com.daltazo.legion.dataprovider.SearchStockHisrotyProvider", StockFilterActivity.class, getClass().getClassLoader());
        popSecurityKeyBoard = (Binding<PopSecurityKeyBoard>) linker.requestBinding(
                "com.daltazo.legion.ui.security.PopSecurityKeyBoard", StockFilterActivity.class, getClass().getClassLoader());
        // The trailing false, true mark this binding as not eager and as a library binding, so
        // LegionActivity's members are injected even when it has no injectable fields.
        supertype = (Binding<LegionActivity>) linker.requestBinding(
                "members/com.daltazo.legion.ui.LegionActivity", StockFilterActivity.class, getClass().getClassLoader(), false, true);
        }

    /**
     * Adds the bindings needed for member injection to the given sets.
     *
     * @param getBindings unused by this binding.
     * @param injectMembersBindings receives the field and supertype bindings.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(marketDataHttpOutboundGateway);
        injectMembersBindings.add(legionHttpOutboundGateway);
        injectMembersBindings.add(searchStockHisrotyProvider);
        injectMembersBindings.add(popSecurityKeyBoard);
        // Registering the supertype makes the linker resolve LegionActivity's members before this
        // class can be injected.
        injectMembersBindings.add(supertype);
        }

    /**
     * Returns a new instance with its {@code @Inject} annotated fields injected.
     */
    @Override
    public StockFilterActivity get() {
        // Built through the no-arg constructor; an activity made here is never started by the
        // system.
        StockFilterActivity result = new StockFilterActivity();
        injectMembers(result);
        return result;
        }

    /**
     * Copies the given fields into the members fields. This method is
     * idempotent and if called more than once, the same value is simply set
     * again.
     */
    @Override
    public void injectMembers(StockFilterActivity object) {
        object.marketDataHttpOutboundGateway = marketDataHttpOutboundGateway.get();
        object.legionHttpOutboundGateway = legionHttpOutboundGateway.get();
        object.searchStockHisrotyProvider = searchStockHisrotyProvider.get();
        object.popSecurityKeyBoard = popSecurityKeyBoard.get();
        // The superclass fields are filled after this class's own fields.
        supertype.injectMembers(object);
    }

}
