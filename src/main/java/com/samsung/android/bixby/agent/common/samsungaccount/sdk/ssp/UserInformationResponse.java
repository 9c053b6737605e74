/*
 * Maps the XML profile reply, rooted at UserVO, onto nested Simple XML classes and exposes a few
 * values through flat getters. Because strict is false, unrecognised elements are ignored, while
 * the annotated elements keep Simple XML's default of being required. Each getter walks the nested
 * objects, so it relies on the parent elements having been parsed.
 */
package com.samsung.android.bixby.agent.common.samsungaccount.sdk.ssp;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "UserVO", strict = false)
public class UserInformationResponse {
    private static final String TAG = "UserInformationResponse";
    @Element
    private UserBaseVO userBaseVO;
    @Element
    private UserIdentificationVO userIdentificationVO;

    @Root(name = "userBaseVO", strict = false)
    private static class UserBaseVO {
        @Element
        private String countryCode;
        @Element
        private UserBaseIndividualVO userBaseIndividualVO;

        private UserBaseVO() {
        }

        @Root(name = "userBaseIndividualVO", strict = false)
        private static class UserBaseIndividualVO {
            @Element
            private String birthDate;
            @Element
            private String familyName;
            @Element
            private String givenName;

            private UserBaseIndividualVO() {
            }
        }
        @Element
        private String nickName;
    }

    @Root(name = "userIdentificationVO", strict = false)
    private static class UserIdentificationVO {
        @Element
        private String loginId;

        private UserIdentificationVO() {
        }
    }

    /**
     * Reaches familyName through userBaseVO and then userBaseIndividualVO; getAccountGivenName and
     * getBirthDate follow the same path.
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

    public String getCountryCode() {
        return this.userBaseVO.countryCode;
    }

    /**
     * This is the only getter that reads userIdentificationVO rather than userBaseVO.
     */
    public String getLoginId() {
        return this.userIdentificationVO.loginId;
    }

    public String getNickName() {
        return this.userBaseVO.nickName;
    }
}
