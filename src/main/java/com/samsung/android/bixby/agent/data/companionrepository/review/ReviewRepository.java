/*
 * Defines a stateless class created only through its no-argument constructor.
 */
package com.samsung.android.bixby.agent.data.companionrepository.review;

public class ReviewRepository {

    public ReviewRepository() {}

}
