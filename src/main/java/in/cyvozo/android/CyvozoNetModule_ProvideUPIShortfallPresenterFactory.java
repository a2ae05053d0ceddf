/*
 * Supplies the UPI shortfall presenter: get resolves a shortfall view and interactor from their
 * providers and passes both to CyvozoNetModule.provideUPIShortfallPresenter.
 */
package in.cyvozo.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import in.cyvozo.android.mvp_upi_recharge.UPIRechargeContract;

import javax.inject.Provider;

public final class CyvozoNetModule_ProvideUPIShortfallPresenterFactory implements Factory<UPIRechargeContract.UPIShortfallPresenter> {
  private final CyvozoNetModule module;

  private final Provider<UPIRechargeContract.UPIShortfallView> viewProvider;

  private final Provider<UPIRechargeContract.UPIShortfallInteractor> interactorProvider;

  public CyvozoNetModule_ProvideUPIShortfallPresenterFactory(CyvozoNetModule module, Provider<UPIRechargeContract.UPIShortfallView> viewProvider, Provider<UPIRechargeContract.UPIShortfallInteractor> interactorProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public UPIRechargeContract.UPIShortfallPresenter get() {
    // Resolves the view first and the interactor second on each call; nothing is cached, so
    // sharing one presenter depends on how the component wraps this factory.
    return provideUPIShortfallPresenter(module, viewProvider.get(), interactorProvider.get());
  }

  public static CyvozoNetModule_ProvideUPIShortfallPresenterFactory create(CyvozoNetModule module, Provider<UPIRechargeContract.UPIShortfallView> viewProvider, Provider<UPIRechargeContract.UPIShortfallInteractor> interactorProvider) {
    // Builds the same factory as the constructor, passing the module and both providers through
    // unchanged.
    return new CyvozoNetModule_ProvideUPIShortfallPresenterFactory(module, viewProvider, interactorProvider);
  }

  public static UPIRechargeContract.UPIShortfallPresenter provideUPIShortfallPresenter(CyvozoNetModule instance, UPIRechargeContract.UPIShortfallView view, UPIRechargeContract.UPIShortfallInteractor interactor) {
    // A null presenter from the module fails at once with NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideUPIShortfallPresenter(view, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
