/*
 * Declares a Forge configuration spec for the HUD. A single static initializer walks one builder
 * through nested sections, defining each setting with a key and a default, plus an allowed range
 * for numbers, and then builds SPEC from it. Each public field is the handle through which its
 * value is read at run time, and the reload command in CommandEvents feeds a freshly loaded file
 * into SPEC. Sections are opened with push and closed with pop, so a key's full path is its
 * section names followed by the key.
 */
package com.u888.opdhhud.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class VitalsConfig {
    /**
     * Public and static, but every define must run before the build at the end of the static
     * block; anything defined after that is not part of SPEC.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    /**
     * Assigned last, after every section has been closed. CommandEvents passes it a newly loaded
     * file when the reload command runs.
     */
    public static final ForgeConfigSpec SPEC;

    /**
     * Vitals layout values in pixels, all under Vitals Overlay Settings. Unlike the chat and
     * weapon offsets, xOffset and yOffset cannot go below 0.
     */
    public static final ForgeConfigSpec.IntValue X_OFFSET;
    public static final ForgeConfigSpec.IntValue Y_OFFSET;
    public static final ForgeConfigSpec.IntValue BAR_STEP;
    public static final ForgeConfigSpec.IntValue BG_WIDTH;
    public static final ForgeConfigSpec.IntValue BG_HEIGHT;
    public static final ForgeConfigSpec.IntValue ICON_PADDING;
    public static final ForgeConfigSpec.IntValue ICON_SIZE;

    /**
     * These sit under the nested Text Settings section, so their keys are one level deeper than
     * the other vitals values.
     */
    public static final ForgeConfigSpec.DoubleValue TEXT_SCALE;
    public static final ForgeConfigSpec.IntValue TEXT_X_OFFSET;
    public static final ForgeConfigSpec.IntValue TEXT_Y_OFFSET;

    public static final ForgeConfigSpec.BooleanValue OUTER_BG_ENABLED;
    /**
     * Colour settings are defined with a default only, so no range or format is attached to them
     * here.
     */
    public static final ForgeConfigSpec.ConfigValue<String> OUTER_BG_COLOR;
    public static final ForgeConfigSpec.IntValue OUTER_BG_PADDING;
    public static final ForgeConfigSpec.ConfigValue<String> OUTER_BORDER_COLOR;

    public static final ForgeConfigSpec.ConfigValue<String> WRAP_BG_COLOR;
    public static final ForgeConfigSpec.ConfigValue<String> WRAP_BORDER_COLOR;

    public static final ForgeConfigSpec.BooleanValue OUTLINE_ENABLED;
    public static final ForgeConfigSpec.ConfigValue<String> OUTLINE_COLOR;

    /**
     * Switches defined under General HUD Settings; all six of them default to true.
     */
    public static final ForgeConfigSpec.BooleanValue HUD_ENABLED;
    public static final ForgeConfigSpec.BooleanValue CHAT_ENABLED;
    public static final ForgeConfigSpec.BooleanValue TICKER_ENABLED;
    public static final ForgeConfigSpec.BooleanValue TICKER_TITLE_ENABLED;
    public static final ForgeConfigSpec.BooleanValue CHAT_FORMAT_ENABLED;

    public static final ForgeConfigSpec.IntValue CHAT_X_OFFSET;
    public static final ForgeConfigSpec.IntValue CHAT_Y_OFFSET;
    public static final ForgeConfigSpec.BooleanValue CHAT_DEBUG_MOVE;
    public static final ForgeConfigSpec.IntValue CHAT_DEBUG_X_OFFSET;
    public static final ForgeConfigSpec.IntValue CHAT_DEBUG_Y_OFFSET;
    public static final ForgeConfigSpec.IntValue CHAT_DEBUG_MAX_LINES;

    public static final ForgeConfigSpec.IntValue TICKER_X_OFFSET;
    public static final ForgeConfigSpec.IntValue TICKER_Y_OFFSET;
    /**
     * Declared next to the ticker offsets, but its key is defined among the General HUD Settings
     * switches.
     */
    public static final ForgeConfigSpec.BooleanValue TICKER_FPS_ENABLED;

    public static final ForgeConfigSpec.IntValue WEAPON_X_OFFSET;
    public static final ForgeConfigSpec.IntValue WEAPON_Y_OFFSET;
    public static final ForgeConfigSpec.IntValue WEAPON_ICON_Y_OFFSET;

    static {
        // Each push opens a section that its matching pop closes. Keys defined in between become
        // section.key, for example General HUD Settings.hudEnabled.
        BUILDER.push("General HUD Settings");
        HUD_ENABLED = BUILDER
            .comment("Modun tüm HUD değişikliklerini aktif eder. Kapatılırsa vanilla HUD geri döner.")
            .define("hudEnabled", true);
        CHAT_ENABLED = BUILDER
            .comment("Özel sohbet panelini aktif eder.")
            .define("chatEnabled", true);
        TICKER_ENABLED = BUILDER
            .comment("Üstteki 'Dead Horizon' ticker panelini aktif eder.")
            .define("tickerEnabled", true);
        TICKER_TITLE_ENABLED = BUILDER
            .comment("Ticker panelindeki 'DEAD HORIZON // SECTOR 7' başlığını gösterir. Kapatılırsa sadece gün/saat satırı kalır.")
            .define("tickerTitleEnabled", true);
        TICKER_FPS_ENABLED = BUILDER
            .comment("Ticker panelinde FPS değerini gösterir.")
            .define("tickerFpsEnabled", true);
        CHAT_FORMAT_ENABLED = BUILDER
            .comment("Sohbet mesajlarını 'isim: mesaj' şeklinde formatlar.")
            .define("chatFormatEnabled", true);

        CHAT_X_OFFSET = BUILDER
            .comment("Sohbet panelinin sol taraftan uzaklığı (X ekseni). Negatif değer köşeye daha da yaklaştırır.")
            .defineInRange("chatXOffset", 2, -100, 2000);
        CHAT_Y_OFFSET = BUILDER
            .comment("Sohbet panelinin üst taraftan uzaklığı (Y ekseni). Negatif değer köşeye daha da yaklaştırır.")
            .defineInRange("chatYOffset", 2, -100, 2000);
        CHAT_DEBUG_MOVE = BUILDER
            .comment("F3 (debug ekranı) açıkken sohbet panelini F3 metniyle çakışmasın diye ekranın altına taşır. Sohbet yine kullanılabilir kalır.")
            .define("chatDebugMove", true);
        CHAT_DEBUG_X_OFFSET = BUILDER
            .comment("F3 açıkken sohbet panelinin ekran ortasından yatay kayması (0 = tam orta, negatif = sola).")
            .defineInRange("chatDebugXOffset", 0, -1000, 1000);
        CHAT_DEBUG_Y_OFFSET = BUILDER
            .comment("F3 açıkken sohbet panelinin ALT kenarının ekranın altından uzaklığı. Panel yukarı doğru büyür.")
            .defineInRange("chatDebugYOffset", 30, 0, 2000);
        CHAT_DEBUG_MAX_LINES = BUILDER
            .comment("F3 açıkken sohbet panelinde gösterilecek en fazla satır (yazma modunda da geçerli). Az satır = daha az çakışma.")
            .defineInRange("chatDebugMaxLines", 4, 1, 15);

        TICKER_X_OFFSET = BUILDER
            .comment("Ticker panelinin merkezden kaydırma miktarı (0 = tam orta)")
            .defineInRange("tickerXOffset", 0, -1000, 1000);
        // A negative default is allowed here because this range's lower bound is -100.
        TICKER_Y_OFFSET = BUILDER
            .comment("Ticker panelinin üst taraftan uzaklığı (Y ekseni)")
            .defineInRange("tickerYOffset", -2, -100, 2000);

        WEAPON_X_OFFSET = BUILDER
            .comment("Silah HUD panelinin SAĞ kenardan uzaklığı. Diğer overlay'lerin (chat/ticker) sol/üst kenar boşluğuyla (2) aynı olsun diye varsayılan 2'dir.")
            .defineInRange("weaponXOffset", 2, -100, 2000);
        WEAPON_Y_OFFSET = BUILDER
            .comment("Silah HUD panelinin ALT kenardan uzaklığı. Diğer overlay'lerin (chat/ticker) sol/üst kenar boşluğuyla (2) aynı olsun diye varsayılan 2'dir.")
            .defineInRange("weaponYOffset", 2, -100, 2000);
        WEAPON_ICON_Y_OFFSET = BUILDER
            .comment("Silah ikonu + mermi ikonunun panel içindeki dikey konumunu yukarı (pozitif) veya aşağı (negatif) kaydırır.")
            .defineInRange("weaponIconYOffset", 4, -100, 100);
        // Closes General HUD Settings before the vitals section opens, so the two are sibling
        // sections.
        BUILDER.pop();

        // Stays open until the final pop, so Text Settings, Outer Background, Bar Wrap Settings
        // and Bar Outline Settings all nest inside it.
        BUILDER.push("Vitals Overlay Settings");

        X_OFFSET = BUILDER
            .comment("HUD'ın sol taraftan uzaklığı (X ekseni)")
            .defineInRange("xOffset", 0, 0, 2000);
        Y_OFFSET = BUILDER
            .comment("HUD'ın alt taraftan uzaklığı (Y ekseni, screenHeight - yOffset)")
            .defineInRange("yOffset", 108, 0, 2000);
        BAR_STEP = BUILDER
            .comment("Barlar arasındaki dikey boşluk")
            .defineInRange("barStep", 15, 5, 50);
        BG_WIDTH = BUILDER
            .comment("Barların toplam arkaplan genişliği")
            .defineInRange("bgWidth", 120, 20, 500);
        BG_HEIGHT = BUILDER
            .comment("Barların toplam arkaplan yüksekliği")
            .defineInRange("bgHeight", 11, 5, 50);
        ICON_PADDING = BUILDER
            .comment("Sol tarafta ikon için bırakılan boşluk")
            .defineInRange("iconPadding", 14, 0, 50);
        ICON_SIZE = BUILDER
            .comment("İkon boyutu (piksel)")
            .defineInRange("iconSize", 8, 1, 32);

        BUILDER.push("Text Settings");
        // The only floating-point setting; it is read through DoubleValue rather than IntValue.
        TEXT_SCALE = BUILDER
            .comment("Yazı boyutu (ölçeklendirme, örn: 0.8)")
            .defineInRange("textScale", 0.8, 0.1, 2.0);
        TEXT_X_OFFSET = BUILDER
            .comment("Yazının barın içindeki yatay konumu (ikon sonrası)")
            .defineInRange("textXOffset", 40, -500, 500);
        TEXT_Y_OFFSET = BUILDER
            .comment("Yazının dikey konumu (offset)")
            .defineInRange("textYOffset", 1, -50, 50);
        BUILDER.pop();

        BUILDER.push("Outer Background");
        // The key names enabled, color and borderColor recur in several sections. They stay
        // distinct only because each sits under a different path, such as Vitals Overlay
        // Settings.Outer Background.color versus Vitals Overlay Settings.Bar Outline
        // Settings.color.
        OUTER_BG_ENABLED = BUILDER
            .comment("Tüm vitals bölümünün arkasındaki ana arkaplan aktif mi?")
            .define("enabled", true);
        OUTER_BG_COLOR = BUILDER
            .comment("Dış arkaplan rengi (Hex ARGB)")
            .define("color", "B7090909");
        OUTER_BG_PADDING = BUILDER
            .comment("Dış arkaplanın kenar boşluğu")
            .defineInRange("padding", 5, 0, 50);
        OUTER_BORDER_COLOR = BUILDER
            .comment("Dış arkaplan kenarlık rengi (Hex ARGB)")
            .define("borderColor", "FF4A4A45");
        BUILDER.pop();

        BUILDER.push("Bar Wrap Settings");
        // The bgColor and borderColor keys here are separate from the Outer Background keys of the
        // same names, because they sit under Bar Wrap Settings.
        WRAP_BG_COLOR = BUILDER
            .comment("Bar sarmalayıcı (wrap) arkaplan rengi (Hex ARGB)")
            .define("bgColor", "8C000000");
        WRAP_BORDER_COLOR = BUILDER
            .comment("Bar sarmalayıcı (wrap) kenarlık rengi (Hex ARGB)")
            .define("borderColor", "FF232320");
        BUILDER.pop();

        BUILDER.push("Bar Outline Settings");
        OUTLINE_ENABLED = BUILDER
            .comment("Barların etrafında çizgi (outline) olsun mu?")
            .define("enabled", true);
        OUTLINE_COLOR = BUILDER
            .comment("Outline rengi (Hex ARGB)")
            .define("color", "FFC7C4BB");
        BUILDER.pop();

        // Removing or moving any pop would shift every later key into a different section, so
        // existing config files would no longer match the spec.
        BUILDER.pop(); // Kapat Vitals Overlay Settings
        // Must stay after the last pop so that every section is closed and every setting above is
        // included.
        SPEC = BUILDER.build();
    }
}
