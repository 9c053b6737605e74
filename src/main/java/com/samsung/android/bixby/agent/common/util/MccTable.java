/*
 * Maps lowercase two-letter ISO country codes to mobile country codes held in one HashMap. The
 * constructor fills the map through init. mccForCountryCode lowercases its argument with
 * Locale.ROOT and looks it up, returning 0 for null, empty or unlisted codes. The field is public
 * and init builds a fresh map each time, so calling init again discards any entries a caller added
 * to the old one.
 */
package com.samsung.android.bixby.agent.common.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Optional;

/**
 * A lookup table for ISO country code -> MCC.
 */
public class MccTable {
    /**
     * Keys are stored in lowercase only, so a lookup that skipped lowercasing would miss "US" even
     * though "us" is present.
     */
    public HashMap<String, Integer> mIsoMccTable;

    public MccTable() {
        init();
    }

    /**
     * Get the default MCC corresponding to a country code.
     *
     * @param countryCode The country code
     * @return The MCC for this country, 0 if the provided code was empty or unknown
     */
    public int mccForCountryCode(String countryCode) {
        // Null and empty inputs are filtered out first; for an unknown key get returns null, which
        // map turns into an empty Optional, so both paths end at orElse(0). For example "US"
        // becomes "us" and yields 310, while "XX" and "" both yield 0. Surrounding whitespace is
        // not trimmed, so " us" also yields 0.
        return Optional.ofNullable(countryCode).filter(s -> !TextUtils.isEmpty(s))
            .map(s -> mIsoMccTable.get(s.toLowerCase(Locale.ROOT))).orElse(0);
    }

    /**
     * The map is replaced wholesale rather than cleared, so a caller still holding a reference to
     * the previous map keeps its old contents.
     */
    public final void init() {
        // 240 is only the starting capacity; HashMap resizes itself as entries are added, so
        // adding countries needs no change here.
        mIsoMccTable = new HashMap<>(240);

        // Europe
        mIsoMccTable.put("gr", 202);
        // Each put overwrites any earlier value for the same key, so a key entered twice keeps
        // only its later MCC.
        mIsoMccTable.put("nl", 204);
        mIsoMccTable.put("be", 206);
        mIsoMccTable.put("fr", 208);
        mIsoMccTable.put("mc", 212);
        mIsoMccTable.put("ad", 213);
        mIsoMccTable.put("es", 214);
        mIsoMccTable.put("hu", 216);
        mIsoMccTable.put("ba", 218);
        mIsoMccTable.put("hr", 219);
        mIsoMccTable.put("rs", 220);
        mIsoMccTable.put("it", 222);
        mIsoMccTable.put("va", 225);
        mIsoMccTable.put("ro", 226);
        mIsoMccTable.put("ch", 228);
        mIsoMccTable.put("cz", 230);
        mIsoMccTable.put("sk", 231);
        mIsoMccTable.put("at", 232);
        mIsoMccTable.put("gb", 234);
        mIsoMccTable.put("dk", 238);
        mIsoMccTable.put("se", 240);
        mIsoMccTable.put("no", 242);
        mIsoMccTable.put("fi", 244);
        mIsoMccTable.put("lt", 246);
        mIsoMccTable.put("lv", 247);
        mIsoMccTable.put("ee", 248);
        mIsoMccTable.put("ru", 250);
        mIsoMccTable.put("ua", 255);
        mIsoMccTable.put("by", 257);
        mIsoMccTable.put("md", 259);
        mIsoMccTable.put("pl", 260);
        mIsoMccTable.put("de", 262);
        mIsoMccTable.put("gi", 266);
        mIsoMccTable.put("pt", 268);
        mIsoMccTable.put("lu", 270);
        mIsoMccTable.put("ie", 272);
        mIsoMccTable.put("is", 274);
        mIsoMccTable.put("al", 276);
        mIsoMccTable.put("mt", 278);
        mIsoMccTable.put("cy", 280);
        mIsoMccTable.put("ge", 282);
        mIsoMccTable.put("am", 283);
        mIsoMccTable.put("bg", 284);
        mIsoMccTable.put("tr", 286);
        mIsoMccTable.put("fo", 288);
        mIsoMccTable.put("gl", 290);
        mIsoMccTable.put("sm", 292);
        mIsoMccTable.put("si", 293);
        mIsoMccTable.put("mk", 294);
        mIsoMccTable.put("li", 295);
        mIsoMccTable.put("me", 297);

        // North America
        mIsoMccTable.put("ca", 302);
        mIsoMccTable.put("pm", 308);
        // A key holds one Integer, so each country code resolves to a single MCC; "us" yields 310
        // here.
        mIsoMccTable.put("us", 310);
        mIsoMccTable.put("pr", 330);
        mIsoMccTable.put("vi", 332);
        mIsoMccTable.put("mx", 334);
        mIsoMccTable.put("jm", 338);
        mIsoMccTable.put("gp", 340);
        mIsoMccTable.put("bb", 342);
        mIsoMccTable.put("ag", 344);
        mIsoMccTable.put("ky", 346);
        mIsoMccTable.put("vg", 348);
        mIsoMccTable.put("bm", 350);
        mIsoMccTable.put("gd", 352);
        mIsoMccTable.put("ms", 354);
        mIsoMccTable.put("kn", 356);
        mIsoMccTable.put("lc", 358);
        mIsoMccTable.put("vc", 360);
        mIsoMccTable.put("ai", 362);
        mIsoMccTable.put("aw", 363);
        mIsoMccTable.put("bs", 364);
        mIsoMccTable.put("dm", 366);
        mIsoMccTable.put("cu", 368);
        mIsoMccTable.put("do", 370);
        mIsoMccTable.put("ht", 372);
        mIsoMccTable.put("tt", 374);
        mIsoMccTable.put("tc", 376);

        // Asia
        mIsoMccTable.put("az", 400);
        mIsoMccTable.put("kz", 401);
        mIsoMccTable.put("bt", 402);
        // "in" is a key where Locale.ROOT matters: lowercasing "IN" under a Turkish default locale
        // would give a dotless i and miss this entry.
        mIsoMccTable.put("in", 404);
        mIsoMccTable.put("pk", 410);
        mIsoMccTable.put("af", 412);
        mIsoMccTable.put("lk", 413);
        mIsoMccTable.put("mm", 414);
        mIsoMccTable.put("lb", 415);
        mIsoMccTable.put("jo", 416);
        mIsoMccTable.put("sy", 417);
        mIsoMccTable.put("iq", 418);
        mIsoMccTable.put("kw", 419);
        mIsoMccTable.put("sa", 420);
        mIsoMccTable.put("ye", 421);
        mIsoMccTable.put("om", 422);
        mIsoMccTable.put("ps", 423);
        mIsoMccTable.put("il", 425);
        mIsoMccTable.put("bh", 426);
        mIsoMccTable.put("qa", 427);
        mIsoMccTable.put("mn", 428);
        mIsoMccTable.put("np", 429);
        mIsoMccTable.put("ae", 430);
        mIsoMccTable.put("ir", 432);
        mIsoMccTable.put("uz", 434);
        mIsoMccTable.put("tj", 436);
        mIsoMccTable.put("kg", 437);
        mIsoMccTable.put("tm", 438);
        mIsoMccTable.put("jp", 440);
        // For example mccForCountryCode("KR") lowercases to "kr" and returns 450.
        mIsoMccTable.put("kr", 450);
        mIsoMccTable.put("vn", 452);
        mIsoMccTable.put("hk", 454);
        mIsoMccTable.put("mo", 455);
        mIsoMccTable.put("kh", 456);
        mIsoMccTable.put("la", 457);
        mIsoMccTable.put("cn", 460);
        mIsoMccTable.put("tw", 466);
        mIsoMccTable.put("kp", 467);
        mIsoMccTable.put("bd", 470);
        mIsoMccTable.put("mv", 472);
        mIsoMccTable.put("my", 502);
        mIsoMccTable.put("au", 505);

        // Oceania
        mIsoMccTable.put("id", 510);
        mIsoMccTable.put("tl", 514);
        mIsoMccTable.put("ph", 515);
        mIsoMccTable.put("th", 520);
        mIsoMccTable.put("sg", 525);
        mIsoMccTable.put("bn", 528);
        mIsoMccTable.put("nz", 530);

        // Oceania (con't)
        mIsoMccTable.put("mp", 534);
        mIsoMccTable.put("gu", 535);
        mIsoMccTable.put("nr", 536);
        mIsoMccTable.put("pg", 537);
        mIsoMccTable.put("to", 539);
        mIsoMccTable.put("sb", 540);
        mIsoMccTable.put("vu", 541);
        mIsoMccTable.put("fj", 542);
        mIsoMccTable.put("wf", 543);
        mIsoMccTable.put("as", 544);
        mIsoMccTable.put("ki", 545);
        mIsoMccTable.put("nc", 546);
        mIsoMccTable.put("pf", 547);
        mIsoMccTable.put("ck", 548);
        mIsoMccTable.put("ws", 549);
        mIsoMccTable.put("fm", 550);
        mIsoMccTable.put("mh", 551);
        mIsoMccTable.put("pw", 552);

        // Africa
        mIsoMccTable.put("eg", 602);
        mIsoMccTable.put("dz", 603);
        mIsoMccTable.put("ma", 604);
        mIsoMccTable.put("tn", 605);
        mIsoMccTable.put("ly", 606);
        mIsoMccTable.put("gm", 607);
        mIsoMccTable.put("sn", 608);
        mIsoMccTable.put("mr", 609);
        mIsoMccTable.put("ml", 610);
        mIsoMccTable.put("gn", 611);
        mIsoMccTable.put("ci", 612);
        mIsoMccTable.put("bf", 613);
        mIsoMccTable.put("ne", 614);
        mIsoMccTable.put("tg", 615);
        mIsoMccTable.put("bj", 616);
        mIsoMccTable.put("mu", 617);
        mIsoMccTable.put("lr", 618);
        mIsoMccTable.put("sl", 619);
        mIsoMccTable.put("gh", 620);
        mIsoMccTable.put("ng", 621);
        mIsoMccTable.put("td", 622);
        mIsoMccTable.put("cf", 623);
        mIsoMccTable.put("cm", 624);
        mIsoMccTable.put("cv", 625);
        mIsoMccTable.put("st", 626);
        mIsoMccTable.put("gq", 627);
        mIsoMccTable.put("ga", 628);
        mIsoMccTable.put("cg", 629);
        mIsoMccTable.put("ao", 631);
        mIsoMccTable.put("gw", 632);
        mIsoMccTable.put("sc", 633);
        mIsoMccTable.put("sd", 634);
        mIsoMccTable.put("rw", 635);
        mIsoMccTable.put("et", 636);
        mIsoMccTable.put("so", 637);
        mIsoMccTable.put("dj", 638);
        mIsoMccTable.put("ke", 639);
        mIsoMccTable.put("tz", 640);
        mIsoMccTable.put("ug", 641);
        mIsoMccTable.put("bi", 642);
        mIsoMccTable.put("mz", 643);
        mIsoMccTable.put("zm", 645);
        mIsoMccTable.put("mg", 646);
        mIsoMccTable.put("re", 647);
        mIsoMccTable.put("zw", 648);
        mIsoMccTable.put("na", 649);
        mIsoMccTable.put("mw", 650);
        mIsoMccTable.put("ls", 651);
        mIsoMccTable.put("bw", 652);
        mIsoMccTable.put("sz", 653);
        mIsoMccTable.put("km", 654);
        // For example "ZA" lowercases to "za" and returns 655.
        mIsoMccTable.put("za", 655);
        mIsoMccTable.put("er", 657);

        // Central and South America
        mIsoMccTable.put("bz", 702);
        mIsoMccTable.put("gt", 704);
        mIsoMccTable.put("sv", 706);
        mIsoMccTable.put("hn", 708);
        mIsoMccTable.put("ni", 710);
        mIsoMccTable.put("cr", 712);
        mIsoMccTable.put("pa", 714);
        mIsoMccTable.put("pe", 716);
        mIsoMccTable.put("ar", 722);
        mIsoMccTable.put("br", 724);
        mIsoMccTable.put("cl", 730);
        mIsoMccTable.put("co", 732);
        mIsoMccTable.put("ve", 734);
        mIsoMccTable.put("bo", 736);
        mIsoMccTable.put("gy", 738);
        mIsoMccTable.put("ec", 740);
        mIsoMccTable.put("gf", 742);
        mIsoMccTable.put("py", 744);
        mIsoMccTable.put("sr", 746);
        mIsoMccTable.put("uy", 748);
        // Final entry; a code not added by this point makes mccForCountryCode return 0, and so
        // does an upper-case key added here, because lookups always lowercase first.
        mIsoMccTable.put("fk", 750);
    }
}
