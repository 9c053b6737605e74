/*
 * Contract for matchers that turn one chunk into a list of chunks.
 */
package com.tellerix.can.nl.lexical.ko_kr;

import java.util.List;

interface Matcher
{

	List<Chunk> match(Chunk chunk);

}
