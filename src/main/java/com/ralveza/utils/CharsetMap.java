/*
 * Holds two lookup tables that map text to single byte values for two single-byte code pages, so
 * text can be encoded one byte per entry. Most keys are one-character Strings, and the values are
 * Byte objects made by casting the ints 128 to 255, which Java stores as -128 to -1. The class has
 * no methods, so callers read the public static maps directly. Characters below 128 are not in
 * either table, so any conversion that uses these maps must handle that range itself.
 */
package com.ralveza.utils;

import java.util.HashMap;

/**
 * 编码集转换
 */
public class CharsetMap {

    /**
     * Has 128 entries whose values run from 128 to 255 without gaps, one per key. The map is a raw
     * HashMap filled by an instance initializer in an anonymous subclass, and that initializer
     * runs once, when the class loads. Because the map is raw, get takes any Object and returns
     * Object. A caller must therefore look up with a String, such as String.valueOf(c), and cast
     * the result to Byte. A key that is not present returns null.
     */
    public static HashMap cp866Map = new HashMap()
    {{
        // Casting 128 to byte wraps it to -128, so get("А") returns the Byte -128. Masking with &
        // 0xFF gives the unsigned value 128 back, which is the form the table lists.
        put("А", (byte) 128);
        put("Б", (byte) 129);
        put("В", (byte) 130);
        put("Г", (byte) 131);
        put("Д", (byte) 132);
        put("Е", (byte) 133);
        put("Ж", (byte) 134);
        put("З", (byte) 135);
        put("И", (byte) 136);
        put("Й", (byte) 137);
        put("К", (byte) 138);
        put("Л", (byte) 139);
        put("М", (byte) 140);
        put("Н", (byte) 141);
        put("О", (byte) 142);
        put("П", (byte) 143);
        put("Р", (byte) 144);
        put("С", (byte) 145);
        put("Т", (byte) 146);
        put("У", (byte) 147);
        put("Ф", (byte) 148);
        put("Х", (byte) 149);
        put("Ц", (byte) 150);
        put("Ч", (byte) 151);
        put("Ш", (byte) 152);
        put("Щ", (byte) 153);
        put("Ъ", (byte) 154);
        put("Ы", (byte) 155);
        put("Ь", (byte) 156);
        put("Э", (byte) 157);
        put("Ю", (byte) 158);
        put("Я", (byte) 159);
        put("а", (byte) 160);
        put("б", (byte) 161);
        put("в", (byte) 162);
        put("г", (byte) 163);
        put("д", (byte) 164);
        put("е", (byte) 165);
        put("ж", (byte) 166);
        put("з", (byte) 167);
        put("и", (byte) 168);
        put("й", (byte) 169);
        put("к", (byte) 170);
        put("л", (byte) 171);
        put("м", (byte) 172);
        put("н", (byte) 173);
        put("о", (byte) 174);
        put("п", (byte) 175);
        put("░", (byte) 176);
        put("▒", (byte) 177);
        put("▓", (byte) 178);
        put("│", (byte) 179);
        put("┤", (byte) 180);
        put("╡", (byte) 181);
        put("╢", (byte) 182);
        put("╖", (byte) 183);
        put("╕", (byte) 184);
        put("╣", (byte) 185);
        put("║", (byte) 186);
        put("╗", (byte) 187);
        put("╝", (byte) 188);
        put("╜", (byte) 189);
        put("╛", (byte) 190);
        put("┐", (byte) 191);
        put("└", (byte) 192);
        put("┴", (byte) 193);
        put("┬", (byte) 194);
        put("├", (byte) 195);
        put("─", (byte) 196);
        put("┼", (byte) 197);
        put("╞", (byte) 198);
        put("╟", (byte) 199);
        put("╚", (byte) 200);
        put("╔", (byte) 201);
        put("╩", (byte) 202);
        put("╦", (byte) 203);
        put("╠", (byte) 204);
        put("═", (byte) 205);
        put("╬", (byte) 206);
        put("╧", (byte) 207);
        put("╨", (byte) 208);
        put("╤", (byte) 209);
        put("╥", (byte) 210);
        put("╙", (byte) 211);
        put("╘", (byte) 212);
        put("╒", (byte) 213);
        put("╓", (byte) 214);
        put("╫", (byte) 215);
        put("╪", (byte) 216);
        put("┘", (byte) 217);
        put("┌", (byte) 218);
        put("█", (byte) 219);
        put("▄", (byte) 220);
        put("▌", (byte) 221);
        put("▐", (byte) 222);
        put("▀", (byte) 223);
        // The lowercase run picks up again here at 224. The lowercase letters in this map are
        // therefore split across two ranges, 160 to 175 and 224 to 239, with the symbol block 176
        // to 223 between them.
        put("р", (byte) 224);
        put("с", (byte) 225);
        put("т", (byte) 226);
        put("у", (byte) 227);
        put("ф", (byte) 228);
        put("х", (byte) 229);
        put("ц", (byte) 230);
        put("ч", (byte) 231);
        put("ш", (byte) 232);
        put("щ", (byte) 233);
        put("ъ", (byte) 234);
        put("ы", (byte) 235);
        put("ь", (byte) 236);
        put("э", (byte) 237);
        put("ю", (byte) 238);
        put("я", (byte) 239);
        put("Ё", (byte) 240);
        put("ё", (byte) 241);
        put("Є", (byte) 242);
        put("є", (byte) 243);
        put("Ї", (byte) 244);
        put("ї", (byte) 245);
        put("Ў", (byte) 246);
        put("ў", (byte) 247);
        put("°", (byte) 248);
        put("∙", (byte) 249);
        put("·", (byte) 250);
        put("√", (byte) 251);
        put("№", (byte) 252);
        put("¤", (byte) 253);
        put("■", (byte) 254);
        // This key is the four-letter word "NBSP", not one character. A lookup built from a single
        // char never matches it, so only a caller that passes this exact text gets 255, stored as
        // -1.
        put("NBSP", (byte) 255);
    }};

    /**
     * Has 127 entries for values 128 to 255, and no key maps to 152. This is the same raw,
     * double-brace-initialized kind of map as cp866Map, so the same String-key lookup and Byte
     * cast apply. The letters are placed differently, so the two maps cannot be swapped without
     * changing the output bytes.
     */
    public static HashMap kz1048Map = new HashMap()
    {{
        put("Ђ",((byte) 128));
        put("Ѓ",((byte) 129));
        put("‚",((byte) 130));
        put("ѓ",((byte) 131));
        put("„",((byte) 132));
        put("…",((byte) 133));
        put("†",((byte) 134));
        put("‡",((byte) 135));
        put("€",((byte) 136));
        put("‰",((byte) 137));
        put("Љ",((byte) 138));
        put("‹",((byte) 139));
        put("Њ",((byte) 140));
        put("Қ",((byte) 141));
        put("Һ",((byte) 142));
        put("Џ",((byte) 143));
        put("ђ",((byte) 144));
        put("‘",((byte) 145));
        put("’",((byte) 146));
        put("“",((byte) 147));
        put("”",((byte) 148));
        put("•",((byte) 149));
        put("–",((byte) 150));
        put("—",((byte) 151));
        put("™",((byte) 153));
        put("љ",((byte) 154));
        put("›",((byte) 155));
        put("њ",((byte) 156));
        put("қ",((byte) 157));
        put("һ",((byte) 158));
        put("џ",((byte) 159));
        // The same word key "NBSP" maps to 160 here, stored as -96, but to 255 in cp866Map. The
        // byte written for it therefore depends on which map the caller picks.
        put("NBSP",((byte) 160));
        put("Ұ",((byte) 161));
        put("ұ",((byte) 162));
        put("Ә",((byte) 163));
        put("¤",((byte) 164));
        put("Ө",((byte) 165));
        put("¦",((byte) 166));
        put("§",((byte) 167));
        put("Ё",((byte) 168));
        put("©",((byte) 169));
        put("Ғ",((byte) 170));
        put("«",((byte) 171));
        put("¬",((byte) 172));
        // This is a word key, like "NBSP", that a single-character lookup never reaches.
        put("SHY",((byte) 173));
        put("®",((byte) 174));
        put("Ү",((byte) 175));
        put("°",((byte) 176));
        put("±",((byte) 177));
        put("І",((byte) 178));
        put("і",((byte) 179));
        put("ө",((byte) 180));
        put("µ",((byte) 181));
        put("¶",((byte) 182));
        put("·",((byte) 183));
        put("ё",((byte) 184));
        put("№",((byte) 185));
        put("ғ",((byte) 186));
        put("»",((byte) 187));
        put("ә",((byte) 188));
        put("Ң",((byte) 189));
        put("ң",((byte) 190));
        put("ү",((byte) 191));
        // The same letter maps to 128 in cp866Map. Here (byte) 192 wraps to -64, so encoding "А"
        // gives -128 with one map and -64 with the other.
        put("А",((byte) 192));
        put("Б",((byte) 193));
        put("В",((byte) 194));
        put("Г",((byte) 195));
        put("Д",((byte) 196));
        put("Е",((byte) 197));
        put("Ж",((byte) 198));
        put("З",((byte) 199));
        put("И",((byte) 200));
        put("Й",((byte) 201));
        put("К",((byte) 202));
        put("Л",((byte) 203));
        put("М",((byte) 204));
        put("Н",((byte) 205));
        put("О",((byte) 206));
        put("П",((byte) 207));
        put("Р",((byte) 208));
        put("С",((byte) 209));
        put("Т",((byte) 210));
        put("У",((byte) 211));
        put("Ф",((byte) 212));
        put("Х",((byte) 213));
        put("Ц",((byte) 214));
        put("Ч",((byte) 215));
        put("Ш",((byte) 216));
        put("Щ",((byte) 217));
        put("Ъ",((byte) 218));
        put("Ы",((byte) 219));
        put("Ь",((byte) 220));
        put("Э",((byte) 221));
        put("Ю",((byte) 222));
        put("Я",((byte) 223));
        // In this map the lowercase letters run in one unbroken block from 224 to 255. The
        // uppercase letters run from 192 to 223, so each lowercase letter is exactly 32 above its
        // capital, for example "А" 192 and "а" 224.
        put("а",((byte) 224));
        put("б",((byte) 225));
        put("в",((byte) 226));
        put("г",((byte) 227));
        put("д",((byte) 228));
        put("е",((byte) 229));
        put("ж",((byte) 230));
        put("з",((byte) 231));
        put("и",((byte) 232));
        put("й",((byte) 233));
        put("к",((byte) 234));
        put("л",((byte) 235));
        put("м",((byte) 236));
        put("н",((byte) 237));
        put("о",((byte) 238));
        put("п",((byte) 239));
        put("р",((byte) 240));
        put("с",((byte) 241));
        put("т",((byte) 242));
        put("у",((byte) 243));
        put("ф",((byte) 244));
        put("х",((byte) 245));
        put("ц",((byte) 246));
        put("ч",((byte) 247));
        put("ш",((byte) 248));
        put("щ",((byte) 249));
        put("ъ",((byte) 250));
        put("ы",((byte) 251));
        put("ь",((byte) 252));
        put("э",((byte) 253));
        put("ю",((byte) 254));
        put("я",((byte) 255));

    }};





}
