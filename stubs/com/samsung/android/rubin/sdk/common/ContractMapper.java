// Stand-in for the maker's Runestone (rubin) SDK, which no registry serves: only the members this app calls.
// Names the mapper that turns a provider value into the model field's type.
package com.samsung.android.rubin.sdk.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@SuppressWarnings("rawtypes")
public @interface ContractMapper {
    Class<? extends ContractMapperInterface> value();
}
