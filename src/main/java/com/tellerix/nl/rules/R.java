package com.tellerix.nl.rules;

public final class R {

	private R() {
	}
}
