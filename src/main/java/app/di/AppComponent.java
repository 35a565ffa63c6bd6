/*
 * Builds the dependency graph that yields a FolderAccess. The Builder collects an AppModule and
 * build() hands it to ComponentImpl. ComponentImpl creates seven module-backed providers and feeds
 * them into the FolderAccess factory, and getComponent() pulls the result from that last provider.
 * setModule must be called before build().
 */
package app.di;

import dagger.internal.Preconditions;

import folder.FolderAccess;
import folder.FolderAccessFactory;

import javax.inject.Provider;

import modules.AppModule;
import modules.ProviderFiveFactory;
import modules.ProviderFourFactory;
import modules.ProviderOneFactory;
import modules.ProviderSevenFactory;
import modules.ProviderSixFactory;
import modules.ProviderThreeFactory;
import modules.ProviderTwoFactory;

public abstract class AppComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public Builder() {
    }

    public DiComponent build() {
      // Throws if setModule was never called, so a component can't exist without its module.
      Preconditions.checkBuilderRequirement(module, AppModule.class);
      return new ComponentImpl(module);
    }

    public Builder setModule(AppModule module) {
      // A null module is rejected here at set time rather than later in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public AppModule module;
  }

  public static final class ComponentImpl implements DiComponent {
    public Provider providerOne;

    public Provider providerTwo;

    public Provider providerThree;

    public Provider providerFour;

    public Provider providerFive;

    public Provider providerSix;

    public Provider providerSeven;

    public Provider providerEight;

    public final ComponentImpl self = this;

    public ComponentImpl(AppModule module) {

      initialize(module);
    }

    public final void initialize(final AppModule module) {
      this.providerOne = ProviderOneFactory.create(module);
      this.providerTwo = ProviderTwoFactory.create(module);
      this.providerThree = ProviderThreeFactory.create(module);
      this.providerFour = ProviderFourFactory.create(module);
      this.providerFive = ProviderFiveFactory.create(module);
      this.providerSix = ProviderSixFactory.create(module);
      this.providerSeven = ProviderSevenFactory.create(module);
      // The seven providers must already be assigned above, because the FolderAccess factory takes
      // them as its inputs.
      this.providerEight = ka.a_2.b(FolderAccessFactory.create(providerOne, providerTwo, providerThree, providerFour, providerFive, providerSix, providerSeven));
    }

    @Override
    public FolderAccess getComponent() {
      // The raw Provider result is cast to FolderAccess, and the cast fails at runtime if that
      // provider yields another type.
      return (FolderAccess) providerEight.get();
    }
  }
}
