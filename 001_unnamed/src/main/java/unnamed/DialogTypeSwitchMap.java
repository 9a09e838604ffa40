/*
 * Lookup table from each DialogTypeEnum constant's ordinal to a fixed case number from 1 to 9, so
 * callers can switch on a plain number. The array is sized from values().length and filled once,
 * in the static initializer, when the class loads. A constant that is not listed keeps the default
 * 0.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;

/**
 * Maps DialogTypeEnum constants to switch case indices
 */
public class DialogTypeSwitchMap {
    /**
     * Index with constant.ordinal(); e.g. DialogChange always yields 4, whatever its position in
     * the enum declaration.
     */
    public static final int[] $SwitchMap$com$galbetra$ZhangChengTongBus$interfaces$enums$DialogTypeEnum = new int[DialogTypeEnum.values().length];

    static {
        // Each assignment has its own try. A constant absent from the enum at run time raises
        // NoSuchFieldError, which is caught there, so its slot stays 0 and the later entries are
        // still filled.
        try {
            $SwitchMap$com$galbetra$ZhangChengTongBus$interfaces$enums$DialogTypeEnum[DialogTypeEnum.DialogMain.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$galbetra$ZhangChengTongBus$interfaces$enums$DialogTypeEnum[DialogTypeEnum.DialogBusEstop.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$galbetra$ZhangChengTongBus$interfaces$enums$DialogTypeEnum[DialogTypeEnum.DialogBusLineOpp.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$galbetra$ZhangChengTongBus$interfaces$enums$DialogTypeEnum[DialogTypeEnum.DialogChange.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$galbetra$ZhangChengTongBus$interfaces$enums$DialogTypeEnum[DialogTypeEnum.DialogOffBus.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$galbetra$ZhangChengTongBus$interfaces$enums$DialogTypeEnum[DialogTypeEnum.DialogChangeCity.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$galbetra$ZhangChengTongBus$interfaces$enums$DialogTypeEnum[DialogTypeEnum.DialogRealSearch.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$galbetra$ZhangChengTongBus$interfaces$enums$DialogTypeEnum[DialogTypeEnum.DialogLogin.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$galbetra$ZhangChengTongBus$interfaces$enums$DialogTypeEnum[DialogTypeEnum.DialogDelete.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
