/*
 * Builds a ScoreModel by resolving a Context, a VogoApiService and a UserDAO from their providers
 * on each get() and passing them to RoomModule.provideScoreModel(). The UserDAO comes from the
 * module's database, so the model shares storage with the other DAOs. The static proxy does the
 * same with values the caller already has, and both paths reject a null result.
 */
package evdalin.millionaire.di.module.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import evdalin.millionaire.data.storage.dao.UserDAO;
import evdalin.millionaire.service.connect.VogoApiService;
import evdalin.millionaire.view.fragment.score.ScoreModel;

public final class RoomModule_ProvideScoreModelFactory implements Factory<ScoreModel> {
  private final RoomModule module;

  private final Provider<Context> contextProvider;

  private final Provider<VogoApiService> apiProvider;

  /**
   * Backed by provideUserDAO(), which reads the DAO from the module's single database.
   */
  private final Provider<UserDAO> userDAOProvider;

  public RoomModule_ProvideScoreModelFactory(
      RoomModule module,
      Provider<Context> contextProvider,
      Provider<VogoApiService> apiProvider,
      Provider<UserDAO> userDAOProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.userDAOProvider = userDAOProvider;
  }

  @Override
  public ScoreModel get() {
    // Passes the context, then the API service, then the DAO, the same order ScoreModelImpl's
    // constructor receives them; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideScoreModel(contextProvider.get(), apiProvider.get(), userDAOProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RoomModule_ProvideScoreModelFactory create(
      RoomModule module,
      Provider<Context> contextProvider,
      Provider<VogoApiService> apiProvider,
      Provider<UserDAO> userDAOProvider) {
    return new RoomModule_ProvideScoreModelFactory(
        module, contextProvider, apiProvider, userDAOProvider);
  }

  public static ScoreModel proxyProvideScoreModel(
      RoomModule instance, Context context, VogoApiService api, UserDAO dao) {
    return Preconditions.checkNotNull(
        instance.provideScoreModel(context, api, dao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
