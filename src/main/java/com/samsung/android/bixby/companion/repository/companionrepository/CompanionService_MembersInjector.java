package com.samsung.android.bixby.companion.repository.companionrepository;

import dagger.Lazy;
import dagger.MembersInjector;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Fills every Lazy field of CompanionService. All providers are raw, so passing two of them in the
 * wrong order still compiles, and the mismatch only shows up as a ClassCastException in a getter.
 */
public final class CompanionService_MembersInjector implements MembersInjector<CompanionService> {
  private final Provider mServiceRepositoryProvider;

  private final Provider mReviewRepositoryProvider;

  private final Provider mHintRepositoryProvider;

  private final Provider mUserRepositoryProvider;

  private final Provider mNoticeRepositoryProvider;

  private final Provider mTutorialRepositoryProvider;

  private final Provider mActivityRepositoryProvider;

  private final Provider mPermissionRepositoryProvider;

  private final Provider mConfigRepositoryProvider;

  private final Provider mOauthRepositoryProvider;

  private final Provider mPreferenceRepositoryProvider;

  private final Provider mCardRepositoryProvider;

  private final Provider mSearchRepositoryProvider;

  private final Provider mLegacyServiceRepositoryProvider;

  private final Provider mLegacyUserRepositoryProvider;

  private final Provider mLegacyPermissionRepositoryProvider;

  private final Provider mLegacyOauthRepositoryProvider;

  /**
   * No provider is called here. DoubleCheck.lazy wraps each provider, so the value is created on
   * the first get() and the same value comes back on later calls, even from several threads.
   */
  @Override
  public void injectMembers(CompanionService instance) {
    // Each statement only assigns a field, so the order of these calls has no effect.
    injectMServiceRepository(instance, DoubleCheck.lazy(mServiceRepositoryProvider));
    injectMReviewRepository(instance, DoubleCheck.lazy(mReviewRepositoryProvider));
    injectMHintRepository(instance, DoubleCheck.lazy(mHintRepositoryProvider));
    injectMUserRepository(instance, DoubleCheck.lazy(mUserRepositoryProvider));
    injectMNoticeRepository(instance, DoubleCheck.lazy(mNoticeRepositoryProvider));
    injectMTutorialRepository(instance, DoubleCheck.lazy(mTutorialRepositoryProvider));
    injectMActivityRepository(instance, DoubleCheck.lazy(mActivityRepositoryProvider));
    injectMPermissionRepository(instance, DoubleCheck.lazy(mPermissionRepositoryProvider));
    injectMConfigRepository(instance, DoubleCheck.lazy(mConfigRepositoryProvider));
    injectMOauthRepository(instance, DoubleCheck.lazy(mOauthRepositoryProvider));
    injectMPreferenceRepository(instance, DoubleCheck.lazy(mPreferenceRepositoryProvider));
    injectMCardRepository(instance, DoubleCheck.lazy(mCardRepositoryProvider));
    injectMSearchRepository(instance, DoubleCheck.lazy(mSearchRepositoryProvider));
    injectMLegacyServiceRepository(instance, DoubleCheck.lazy(mLegacyServiceRepositoryProvider));
    injectMLegacyUserRepository(instance, DoubleCheck.lazy(mLegacyUserRepositoryProvider));
    injectMLegacyPermissionRepository(instance, DoubleCheck.lazy(mLegacyPermissionRepositoryProvider));
    injectMLegacyOauthRepository(instance, DoubleCheck.lazy(mLegacyOauthRepositoryProvider));
  }

  /**
   * The order of these parameters must match create() and the call that supplies them. Each one
   * goes to the field with the same name.
   */
  public CompanionService_MembersInjector(
      Provider mServiceRepositoryProvider,
      Provider mReviewRepositoryProvider,
      Provider mHintRepositoryProvider,
      Provider mUserRepositoryProvider,
      Provider mNoticeRepositoryProvider,
      Provider mTutorialRepositoryProvider,
      Provider mActivityRepositoryProvider,
      Provider mPermissionRepositoryProvider,
      Provider mConfigRepositoryProvider,
      Provider mOauthRepositoryProvider,
      Provider mPreferenceRepositoryProvider,
      Provider mCardRepositoryProvider,
      Provider mSearchRepositoryProvider,
      Provider mLegacyServiceRepositoryProvider,
      Provider mLegacyUserRepositoryProvider,
      Provider mLegacyPermissionRepositoryProvider,
      Provider mLegacyOauthRepositoryProvider) {
    this.mServiceRepositoryProvider = mServiceRepositoryProvider;
    this.mReviewRepositoryProvider = mReviewRepositoryProvider;
    this.mHintRepositoryProvider = mHintRepositoryProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mNoticeRepositoryProvider = mNoticeRepositoryProvider;
    this.mTutorialRepositoryProvider = mTutorialRepositoryProvider;
    this.mActivityRepositoryProvider = mActivityRepositoryProvider;
    this.mPermissionRepositoryProvider = mPermissionRepositoryProvider;
    this.mConfigRepositoryProvider = mConfigRepositoryProvider;
    this.mOauthRepositoryProvider = mOauthRepositoryProvider;
    this.mPreferenceRepositoryProvider = mPreferenceRepositoryProvider;
    this.mCardRepositoryProvider = mCardRepositoryProvider;
    this.mSearchRepositoryProvider = mSearchRepositoryProvider;
    this.mLegacyServiceRepositoryProvider = mLegacyServiceRepositoryProvider;
    this.mLegacyUserRepositoryProvider = mLegacyUserRepositoryProvider;
    this.mLegacyPermissionRepositoryProvider = mLegacyPermissionRepositoryProvider;
    this.mLegacyOauthRepositoryProvider = mLegacyOauthRepositoryProvider;
  }

  /**
   * Takes the same seventeen providers in the same order as the constructor.
   */
  public static MembersInjector<CompanionService> create(
      Provider mServiceRepositoryProvider,
      Provider mReviewRepositoryProvider,
      Provider mHintRepositoryProvider,
      Provider mUserRepositoryProvider,
      Provider mNoticeRepositoryProvider,
      Provider mTutorialRepositoryProvider,
      Provider mActivityRepositoryProvider,
      Provider mPermissionRepositoryProvider,
      Provider mConfigRepositoryProvider,
      Provider mOauthRepositoryProvider,
      Provider mPreferenceRepositoryProvider,
      Provider mCardRepositoryProvider,
      Provider mSearchRepositoryProvider,
      Provider mLegacyServiceRepositoryProvider,
      Provider mLegacyUserRepositoryProvider,
      Provider mLegacyPermissionRepositoryProvider,
      Provider mLegacyOauthRepositoryProvider) {
    return new CompanionService_MembersInjector(
        mServiceRepositoryProvider,
        mReviewRepositoryProvider,
        mHintRepositoryProvider,
        mUserRepositoryProvider,
        mNoticeRepositoryProvider,
        mTutorialRepositoryProvider,
        mActivityRepositoryProvider,
        mPermissionRepositoryProvider,
        mConfigRepositoryProvider,
        mOauthRepositoryProvider,
        mPreferenceRepositoryProvider,
        mCardRepositoryProvider,
        mSearchRepositoryProvider,
        mLegacyServiceRepositoryProvider,
        mLegacyUserRepositoryProvider,
        mLegacyPermissionRepositoryProvider,
        mLegacyOauthRepositoryProvider);
  }

  /**
   * Injects the lazy reference for the mActivityRepository field.
   *
   * @param instance The CompanionService instance into which the lazy reference should be injected.
   * @param mActivityRepository The lazy reference to inject.
   */
  public static void injectMActivityRepository(CompanionService instance,
                                               Lazy mActivityRepository) {
    // Read by getActivityRepository(), which casts the value to IActivityDataSource. There is no
    // null check, so a null Lazy here makes that getter throw NullPointerException.
    instance.mActivityRepository = mActivityRepository;
  }

  /**
   * Injects the lazy reference for the mCardRepository field.
   *
   * @param instance The CompanionService instance into which the lazy reference should be injected.
   * @param mCardRepository The lazy reference to inject.
   */
  public static void injectMCardRepository(CompanionService instance,
                                           Lazy mCardRepository) {
    // Read by getCardRepository(), which casts the value to ICardDataSource.
    instance.mCardRepository = mCardRepository;
  }

  /**
   * Injects the lazy reference for the mConfigRepository field.
   *
   * @param instance The CompanionService instance into which the lazy reference should be injected.
   * @param mConfigRepository The lazy reference to inject.
   */
  public static void injectMConfigRepository(CompanionService instance,
                                             Lazy mConfigRepository) {
    // Read by getConfigRepository(), which casts the value to IConfigDataSource.
    instance.mConfigRepository = mConfigRepository;
  }

  /**
   * Injects the lazy reference for the mHintRepository field.
   *
   * @param instance The CompanionService instance into which the lazy reference should be injected.
   * @param mHintRepository The lazy reference to inject.
   */
  public static void injectMHintRepository(CompanionService instance,
                                           Lazy mHintRepository) {
    // Read by getHintRepository(), which casts the value to IHintDataSource.
    instance.mHintRepository = mHintRepository;
  }

  /**
   * Injects the lazy reference for the mLegacyOauthRepository field.
   *
   * @param instance The CompanionService instance into which the lazy reference should be injected.
   * @param mLegacyOauthRepository The lazy reference to inject.
   */
  public static void injectMLegacyOauthRepository(CompanionService instance,
      Lazy mLegacyOauthRepository) {
    // Read by getLegacyOauthRepository(), which casts to IOauthDataSource, the same type as the
    // non-legacy oauth getter. The field itself is separate.
    instance.mLegacyOauthRepository = mLegacyOauthRepository;
  }

  /**
   * Injects the lazy reference for the mLegacyPermissionRepository field.
   *
   * @param instance The CompanionService instance into which the lazy reference should be injected.
   * @param mLegacyPermissionRepository The lazy reference to inject.
   */
  public static void injectMLegacyPermissionRepository(CompanionService instance,
      Lazy mLegacyPermissionRepository) {
    // Read by getLegacyPermissionRepository(), which casts the value to IPermissionDataSource.
    instance.mLegacyPermissionRepository = mLegacyPermissionRepository;
  }

  /**
   * Injects the lazy reference for the mLegacyServiceRepository field.
   *
   * @param instance The CompanionService instance into which the lazy reference should be injected.
   * @param mLegacyServiceRepository The lazy reference to inject.
   */
  public static void injectMLegacyServiceRepository(CompanionService instance,
      Lazy mLegacyServiceRepository) {
    // Read by getLegacyServiceRepository(), which casts the value to IServiceDataSource.
    instance.mLegacyServiceRepository = mLegacyServiceRepository;
  }

  /**
   * Injects the lazy reference for the mLegacyUserRepository field.
   *
   * @param instance The CompanionService instance into which the lazy reference should be injected.
   * @param mLegacyUserRepository The lazy reference to inject.
   */
  public static void injectMLegacyUserRepository(CompanionService instance,
      Lazy mLegacyUserRepository) {
    // Read by getLegacyUserRepository(), which casts the value to IUserDataSource.
    instance.mLegacyUserRepository = mLegacyUserRepository;
  }

  /**
   * Injects the lazy reference for the mNoticeRepository field.
   *
   * @param instance The CompanionService instance into which the lazy reference should be injected.
   * @param mNoticeRepository The lazy reference to inject.
   */
  public static void injectMNoticeRepository(CompanionService instance,
                                             Lazy mNoticeRepository) {
    // Read by getNoticeRepository(), which casts the value to INoticeDataSource.
    instance.mNoticeRepository = mNoticeRepository;
  }

  /**
   * Injects the lazy reference for the mOauthRepository field.
   *
   * @param instance The CompanionService instance into which the lazy reference should be injected.
   * @param mOauthRepository The lazy reference to inject.
   */
  public static void injectMOauthRepository(CompanionService instance,
                                            Lazy mOauthRepository) {
    // Read by getOauthRepository(), which casts the value to IOauthDataSource.
    instance.mOauthRepository = mOauthRepository;
  }

  /**
   * Injects the lazy reference for the mPermissionRepository field.
   *
   * @param instance The CompanionService instance into which the lazy reference should be injected.
   * @param mPermissionRepository The lazy reference to inject.
   */
  public static void injectMPermissionRepository(CompanionService instance,
                                                 Lazy mPermissionRepository) {
    // Read by getPermissionRepository(), which casts the value to IPermissionDataSource.
    instance.mPermissionRepository = mPermissionRepository;
  }

  /**
   * Injects the lazy reference for the mPreferenceRepository field.
   *
   * @param instance The CompanionService instance into which the lazy reference should be injected.
   * @param mPreferenceRepository The lazy reference to inject.
   */
  public static void injectMPreferenceRepository(CompanionService instance,
                                                 Lazy mPreferenceRepository) {
    // Read by getPreferenceRepository(), which casts the value to IPreferenceDataSource.
    instance.mPreferenceRepository = mPreferenceRepository;
  }

  /**
   * Injects the lazy reference for the mReviewRepository field.
   *
   * @param instance The CompanionService instance into which the lazy reference should be injected.
   * @param mReviewRepository The lazy reference to inject.
   */
  public static void injectMReviewRepository(CompanionService instance,
                                             Lazy mReviewRepository) {
    // Read by getReviewRepository(), which casts the value to IReviewDataSource.
    instance.mReviewRepository = mReviewRepository;
  }

  /**
   * Injects the lazy reference for the mSearchRepository field.
   *
   * @param instance The CompanionService instance into which the lazy reference should be injected.
   * @param mSearchRepository The lazy reference to inject.
   */
  public static void injectMSearchRepository(CompanionService instance,
                                             Lazy mSearchRepository) {
    // Read by getSearchRepository(), which casts the value to ISearchDataSource.
    instance.mSearchRepository = mSearchRepository;
  }

  /**
   * Injects the lazy reference for the mServiceRepository field.
   *
   * @param instance The CompanionService instance into which the lazy reference should be injected.
   * @param mServiceRepository The lazy reference to inject.
   */
  public static void injectMServiceRepository(CompanionService instance,
                                              Lazy mServiceRepository) {
    // Read by getServiceRepository(), which casts the value to IServiceDataSource. Replacing the
    // field later changes only what later getter calls return; callers keep any instance they
    // already hold.
    instance.mServiceRepository = mServiceRepository;
  }

  /**
   * Injects the lazy reference for the mTutorialRepository field.
   *
   * @param instance The CompanionService instance into which the lazy reference should be injected.
   * @param mTutorialRepository The lazy reference to inject.
   */
  public static void injectMTutorialRepository(CompanionService instance,
                                               Lazy mTutorialRepository) {
    // Read by getTutorialRepository(), which casts the value to ITutorialDataSource.
    instance.mTutorialRepository = mTutorialRepository;
  }

  /**
   * Injects the lazy reference for the mUserRepository field.
   *
   * @param instance The CompanionService instance into which the lazy reference should be injected.
   * @param mUserRepository The lazy reference to inject.
   */
  public static void injectMUserRepository(CompanionService instance,
                                           Lazy mUserRepository) {
    // Read by getUserRepository(), which casts the value to IUserDataSource.
    instance.mUserRepository = mUserRepository;
  }
}
