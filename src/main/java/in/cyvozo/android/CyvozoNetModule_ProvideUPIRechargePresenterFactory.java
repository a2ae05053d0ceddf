/*
 * Supplies the UPI recharge presenter: get resolves a view and an interactor from their providers
 * and passes both to CyvozoNetModule.provideUPIRechargePresenter.
 */
package in.cyvozo.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import in.cyvozo.android.mvp_upi_recharge.UPIRechargeContract;

import javax.inject.Provider;

public final class CyvozoNetModule_ProvideUPIRechargePresenterFactory implements Factory<UPIRechargeContract.UPIRechargePresenter> {
  private final CyvozoNetModule module;

  private final Provider<UPIRechargeContract.UPIRechargeView> viewProvider;

  private final Provider<UPIRechargeContract.UPIRechargeInteractor> interactorProvider;

  public CyvozoNetModule_ProvideUPIRechargePresenterFactory(CyvozoNetModule module, Provider<UPIRechargeContract.UPIRechargeView> viewProvider, Provider<UPIRechargeContract.UPIRechargeInteractor> interactorProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public UPIRechargeContract.UPIRechargePresenter get() {
    // The view is resolved before the interactor, and both are resolved again on every call, so
    // each get may build a new presenter with fresh inputs.
    return provideUPIRechargePresenter(module, viewProvider.get(), interactorProvider.get());
  }

  public static CyvozoNetModule_ProvideUPIRechargePresenterFactory create(CyvozoNetModule module, Provider<UPIRechargeContract.UPIRechargeView> viewProvider, Provider<UPIRechargeContract.UPIRechargeInteractor> interactorProvider) {
    // Builds the same factory as the constructor, with the module and both providers passed
    // through unchanged.
    return new CyvozoNetModule_ProvideUPIRechargePresenterFactory(module, viewProvider, interactorProvider);
  }

  public static UPIRechargeContract.UPIRechargePresenter provideUPIRechargePresenter(CyvozoNetModule instance, UPIRechargeContract.UPIRechargeView view, UPIRechargeContract.UPIRechargeInteractor interactor) {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // instead of handing back a null presenter.
    return Preconditions.checkNotNull(instance.provideUPIRechargePresenter(view, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
