/*
 * Maps a two-letter country code to its mobile country code using a fixed in-memory table. The
 * constructor fills the table once per instance, and getMccForCountry lower-cases the input before
 * the lookup, so "KR" and "kr" both give 450. Every miss, including null or empty input, returns
 * 0. No entry maps to 0, so a result of 0 always means no match. Each country key holds exactly
 * one code.
 */
package com.samsung.android.bixby.agent.common.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Optional;

public class MccLookup {
    // Lower-case ISO country code -> mobile country code
    private HashMap<String, Integer> mccTable;

    /**
     * Builds the table eagerly, so each new instance repeats all 219 puts. Lookups never modify
     * the table, so one instance can serve any number of calls.
     */
    public MccLookup() {
        initMccTable();
    }

    private void initMccTable() {
        // 240 is only a sizing hint for the map. It does not cap or fix the number of entries.
        mccTable = new HashMap<>(240);
        // Entries run in ascending code order, grouped by the first digit, which marks the zone;
        // 2xx here covers Europe. put replaces an earlier value on a repeated key, so a duplicated
        // country would keep only its last code.
        mccTable.put("gr", 202);
        mccTable.put("nl", 204);
        mccTable.put("be", 206);
        mccTable.put("fr", 208);
        mccTable.put("mc", 212);
        mccTable.put("ad", 213);
        mccTable.put("es", 214);
        mccTable.put("hu", 216);
        mccTable.put("ba", 218);
        mccTable.put("hr", 219);
        mccTable.put("rs", 220);
        mccTable.put("it", 222);
        mccTable.put("va", 225);
        mccTable.put("ro", 226);
        mccTable.put("ch", 228);
        mccTable.put("cz", 230);
        mccTable.put("sk", 231);
        mccTable.put("at", 232);
        mccTable.put("gb", 234);
        mccTable.put("dk", 238);
        mccTable.put("se", 240);
        mccTable.put("no", 242);
        mccTable.put("fi", 244);
        mccTable.put("lt", 246);
        mccTable.put("lv", 247);
        mccTable.put("ee", 248);
        mccTable.put("ru", 250);
        mccTable.put("ua", 255);
        mccTable.put("by", 257);
        mccTable.put("md", 259);
        mccTable.put("pl", 260);
        mccTable.put("de", 262);
        mccTable.put("gi", 266);
        mccTable.put("pt", 268);
        mccTable.put("lu", 270);
        mccTable.put("ie", 272);
        mccTable.put("is", 274);
        mccTable.put("al", 276);
        mccTable.put("mt", 278);
        mccTable.put("cy", 280);
        mccTable.put("ge", 282);
        mccTable.put("am", 283);
        mccTable.put("bg", 284);
        mccTable.put("tr", 286);
        mccTable.put("fo", 288);
        mccTable.put("gl", 290);
        mccTable.put("sm", 292);
        mccTable.put("si", 293);
        mccTable.put("mk", 294);
        mccTable.put("li", 295);
        mccTable.put("me", 297);
        // 3xx zone: North America and the Caribbean.
        mccTable.put("ca", 302);
        mccTable.put("pm", 308);
        mccTable.put("us", 310);
        mccTable.put("pr", 330);
        mccTable.put("vi", 332);
        mccTable.put("mx", 334);
        mccTable.put("jm", 338);
        mccTable.put("gp", 340);
        mccTable.put("bb", 342);
        mccTable.put("ag", 344);
        mccTable.put("ky", 346);
        mccTable.put("vg", 348);
        mccTable.put("bm", 350);
        mccTable.put("gd", 352);
        mccTable.put("ms", 354);
        mccTable.put("kn", 356);
        mccTable.put("lc", 358);
        mccTable.put("vc", 360);
        mccTable.put("ai", 362);
        mccTable.put("aw", 363);
        mccTable.put("bs", 364);
        mccTable.put("dm", 366);
        mccTable.put("cu", 368);
        mccTable.put("do", 370);
        mccTable.put("ht", 372);
        mccTable.put("tt", 374);
        mccTable.put("tc", 376);
        // 4xx zone: Asia and the Middle East.
        mccTable.put("az", 400);
        mccTable.put("kz", 401);
        mccTable.put("bt", 402);
        mccTable.put("in", 404);
        mccTable.put("pk", 410);
        mccTable.put("af", 412);
        mccTable.put("lk", 413);
        mccTable.put("mm", 414);
        mccTable.put("lb", 415);
        mccTable.put("jo", 416);
        mccTable.put("sy", 417);
        mccTable.put("iq", 418);
        mccTable.put("kw", 419);
        mccTable.put("sa", 420);
        mccTable.put("ye", 421);
        mccTable.put("om", 422);
        mccTable.put("ps", 423);
        mccTable.put("il", 425);
        mccTable.put("bh", 426);
        mccTable.put("qa", 427);
        mccTable.put("mn", 428);
        mccTable.put("np", 429);
        mccTable.put("ae", 430);
        mccTable.put("ir", 432);
        mccTable.put("uz", 434);
        mccTable.put("tj", 436);
        mccTable.put("kg", 437);
        mccTable.put("tm", 438);
        mccTable.put("jp", 440);
        mccTable.put("kr", 450);
        mccTable.put("vn", 452);
        mccTable.put("hk", 454);
        mccTable.put("mo", 455);
        mccTable.put("kh", 456);
        mccTable.put("la", 457);
        mccTable.put("cn", 460);
        mccTable.put("tw", 466);
        mccTable.put("kp", 467);
        mccTable.put("bd", 470);
        mccTable.put("mv", 472);
        // 5xx zone: Oceania and maritime Southeast Asia.
        mccTable.put("my", 502);
        mccTable.put("au", 505);
        mccTable.put("id", 510);
        mccTable.put("tl", 514);
        mccTable.put("ph", 515);
        mccTable.put("th", 520);
        mccTable.put("sg", 525);
        mccTable.put("bn", 528);
        mccTable.put("nz", 530);
        mccTable.put("mp", 534);
        mccTable.put("gu", 535);
        mccTable.put("nr", 536);
        mccTable.put("pg", 537);
        mccTable.put("to", 539);
        mccTable.put("sb", 540);
        mccTable.put("vu", 541);
        mccTable.put("fj", 542);
        mccTable.put("wf", 543);
        mccTable.put("as", 544);
        mccTable.put("ki", 545);
        mccTable.put("nc", 546);
        mccTable.put("pf", 547);
        mccTable.put("ck", 548);
        mccTable.put("ws", 549);
        mccTable.put("fm", 550);
        mccTable.put("mh", 551);
        mccTable.put("pw", 552);
        // 6xx zone: Africa.
        mccTable.put("eg", 602);
        mccTable.put("dz", 603);
        mccTable.put("ma", 604);
        mccTable.put("tn", 605);
        mccTable.put("ly", 606);
        mccTable.put("gm", 607);
        mccTable.put("sn", 608);
        mccTable.put("mr", 609);
        mccTable.put("ml", 610);
        mccTable.put("gn", 611);
        mccTable.put("ci", 612);
        mccTable.put("bf", 613);
        mccTable.put("ne", 614);
        mccTable.put("tg", 615);
        mccTable.put("bj", 616);
        mccTable.put("mu", 617);
        mccTable.put("lr", 618);
        mccTable.put("sl", 619);
        mccTable.put("gh", 620);
        mccTable.put("ng", 621);
        mccTable.put("td", 622);
        mccTable.put("cf", 623);
        mccTable.put("cm", 624);
        mccTable.put("cv", 625);
        mccTable.put("st", 626);
        mccTable.put("gq", 627);
        mccTable.put("ga", 628);
        mccTable.put("cg", 629);
        mccTable.put("ao", 631);
        mccTable.put("gw", 632);
        mccTable.put("sc", 633);
        mccTable.put("sd", 634);
        mccTable.put("rw", 635);
        mccTable.put("et", 636);
        mccTable.put("so", 637);
        mccTable.put("dj", 638);
        mccTable.put("ke", 639);
        mccTable.put("tz", 640);
        mccTable.put("ug", 641);
        mccTable.put("bi", 642);
        mccTable.put("mz", 643);
        mccTable.put("zm", 645);
        mccTable.put("mg", 646);
        mccTable.put("re", 647);
        mccTable.put("zw", 648);
        mccTable.put("na", 649);
        mccTable.put("mw", 650);
        mccTable.put("ls", 651);
        mccTable.put("bw", 652);
        mccTable.put("sz", 653);
        mccTable.put("km", 654);
        mccTable.put("za", 655);
        mccTable.put("er", 657);
        // 7xx zone: Central and South America.
        mccTable.put("bz", 702);
        mccTable.put("gt", 704);
        mccTable.put("sv", 706);
        mccTable.put("hn", 708);
        mccTable.put("ni", 710);
        mccTable.put("cr", 712);
        mccTable.put("pa", 714);
        mccTable.put("pe", 716);
        mccTable.put("ar", 722);
        mccTable.put("br", 724);
        mccTable.put("cl", 730);
        mccTable.put("co", 732);
        mccTable.put("ve", 734);
        mccTable.put("bo", 736);
        mccTable.put("gy", 738);
        mccTable.put("ec", 740);
        mccTable.put("gf", 742);
        mccTable.put("py", 744);
        mccTable.put("sr", 746);
        mccTable.put("uy", 748);
        mccTable.put("fk", 750);
    }

    public int getMccForCountry(String countryName) {
        if (TextUtils.isEmpty(countryName)){
            return 0;
        }

        // A missing key yields a null Integer, which Optional replaces with 0 before unboxing, so
        // no NullPointerException reaches the caller.
        return Optional.ofNullable(mccTable.get(countryName.toLowerCase(Locale.ROOT))).orElse(0);
    }
}
