package com.samsung.android.bixby.agent.common.samsungaccount.sdk.ssp;

import l.e.a.d_2;
import l.e.a.n;

/**
 * Account profile made of a nested base part and an identification part.
 */
@n(name = "UserVO", strict = false)
public class UserInformationResponse {
    private static final String TAG = "UserInformationResponse";
    @d_2
    private UserBaseVO userBaseVO;
    @d_2
    private UserIdentificationVO userIdentificationVO;

    @n(name = "userBaseVO", strict = false)
    private static class UserBaseVO {
        @d_2
        private String countryCode;
        @d_2
        private UserBaseIndividualVO userBaseIndividualVO;

        private UserBaseVO() {
        }

        @n(name = "userBaseIndividualVO", strict = false)
        private static class UserBaseIndividualVO {
            @d_2
            private String birthDate;
            @d_2
            private String familyName;
            @d_2
            private String givenName;

            private UserBaseIndividualVO() {
            }
        }
        @d_2
        private String nickName;
    }

    @n(name = "userIdentificationVO", strict = false)
    private static class UserIdentificationVO {
        @d_2
        private String loginId;

        private UserIdentificationVO() {
        }
    }

    /**
     * The name and birth date getters go through userBaseVO and userBaseIndividualVO, so a missing
     * level throws NullPointerException.
     */
    public String getAccountFamilyName() {
        return this.userBaseVO.userBaseIndividualVO.familyName;
    }

    public String getAccountGivenName() {
        return this.userBaseVO.userBaseIndividualVO.givenName;
    }

    public String getBirthDate() {
        return this.userBaseVO.userBaseIndividualVO.birthDate;
    }

    /**
     * The country code and nickname getters need only userBaseVO to be present.
     */
    public String getCountryCode() {
        return this.userBaseVO.countryCode;
    }

    /**
     * Throws NullPointerException when userIdentificationVO is absent.
     */
    public String getLoginId() {
        return this.userIdentificationVO.loginId;
    }

    public String getNickName() {
        return this.userBaseVO.nickName;
    }
}
