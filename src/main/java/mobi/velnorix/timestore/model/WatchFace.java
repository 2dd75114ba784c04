/*
 * Persisted watch face record holding its catalogue data, its price and the drawable resource ids
 * of each face layer, which the style classes fill in. Ownership, SKU and the formatted price are
 * worked out on demand. getSKU builds a key from name and price, and isOwned and isTimeSaved look
 * that key up in the InventoryWatchFace and TimeSave tables, unless the premium check already
 * grants ownership. The is... helpers treat a layer id of 0 as absent.
 */
package mobi.velnorix.timestore.model;

import android.content.Context;

import com.orm.SugarRecord;

import java.util.List;

import lombok.SneakyThrows;

public class WatchFace extends SugarRecord {
    private String name;
    private String type;
    private String description;
    /**
     * Kept as a string and appended verbatim to the SKU, so its exact text, not its numeric value,
     * identifies the purchase.
     */
    private String price;
    private String priceGooglePlay;
    private String watchFaceType;
    /**
     * Set by BaseStyle.get to the chosen color; the styles that override get leave it as it was.
     */
    private int primaryColor;
    private String livePreview;
    /**
     * These int fields hold drawable resource ids; 0, the default, means the layer is not set,
     * which isData, isSecond, isLogo and isBattery rely on.
     */
    private int previewSquare, previewCircle;
    private int backgroundSquare, backgroundCircle, backgroundSquareAmbient, backgroundCircleAmbient;
    private int backgroundDate, backgroundLogo, backgroundBattery, backgroundBatteryHand;
    private int second, hour, hourAmbient, minute, minuteAmbient;
    private int banner;
    private Category category;
    /**
     * Faces are analog unless setIsAnalog(false) is called.
     */
    private boolean isAnalog = true;
    private boolean isStyles;
    /**
     * Shared by every instance; changing it changes every SKU, so SKUs already stored with the old
     * delimiter no longer match.
     */
    public static String delimiter = "_";

    public static String getDelimiter() {
        return delimiter;
    }

    public static void setDelimiter(String delimiter) {
        WatchFace.delimiter = delimiter;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getPreviewSquare() {
        return previewSquare;
    }

    public void setPreviewSquare(int pictureSquare) {
        this.previewSquare = pictureSquare;
    }

    public int getPreviewCircle() {
        return previewCircle;
    }

    public void setPreviewCircle(int pictureCircle) {
        this.previewCircle = pictureCircle;
    }

    public int getBackgroundSquare() {
        return backgroundSquare;
    }

    public void setBackgroundSquare(int backgroundSquare) {
        this.backgroundSquare = backgroundSquare;
    }

    public int getBackgroundCircle() {
        return backgroundCircle;
    }

    public void setBackgroundCircle(int backgroundCircle) {
        this.backgroundCircle = backgroundCircle;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public int getBanner() {
        return banner;
    }

    public void setBanner(int banner) {
        this.banner = banner;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public int getBackgroundSquareAmbient() {
        return backgroundSquareAmbient;
    }

    public void setBackgroundSquareAmbient(int backgroundSquareAmbient) {
        this.backgroundSquareAmbient = backgroundSquareAmbient;
    }

    public int getBackgroundCircleAmbient() {
        return backgroundCircleAmbient;
    }

    public void setBackgroundCircleAmbient(int backgroundCircleAmbient) {
        this.backgroundCircleAmbient = backgroundCircleAmbient;
    }

    public int getHourAmbient() {
        return hourAmbient;
    }

    public void setHourAmbient(int hourAmbient) {
        this.hourAmbient = hourAmbient;
    }

    public int getMinuteAmbient() {
        return minuteAmbient;
    }

    public void setMinuteAmbient(int minuteAmbient) {
        this.minuteAmbient = minuteAmbient;
    }


    /**
     * Lombok's SneakyThrows lets the checked Exception escape without a throws clause.
     */
    @SneakyThrows
    public String getSKU() {
        String sku;
        try {
            // The SKU is the lower-cased name with each space replaced by the delimiter, then the
            // delimiter and the price; name "Night Sky" with price "1.99" gives night_sky_1.99. A
            // missing name or price throws instead.
            if (this.getName() != null && this.getPrice() != null)
                sku = this.getName().toLowerCase().replace(" ", WatchFace.getDelimiter()) + WatchFace.getDelimiter() + this.getPrice();
            else throw new Exception("SKU is NUll");
        } catch (Exception e) {
            throw e;
        }
        return sku;
    }

    public String getPriceGooglePlay() {
        return priceGooglePlay;
    }

    public void setPriceGooglePlay(String priceGooglePlay) {
        this.priceGooglePlay = priceGooglePlay;
    }

    /**
     * Needs a non-null type; a face is buyable when it is not FREE and isOwned is false, which may
     * query the database.
     */
    public boolean isBuyabale(Context context) {
        return !this.getType().equals(TYPE.FREE.toString()) && !this.isOwned(context);
    }

    public String getFormattedPrice(Context context) {
        String price;
        // Branch order matters: ownership is checked before FREE and PROMOTION, so an owned face
        // shows PURCHASED, while EMPTY wins over ownership. With type PAID, price "2.49", no store
        // price and not owned, the result is $2.49.
        if (this.getType() == null)
            price = "";
        else if (this.getType().equals(TYPE.EMPTY.toString())) {
            price = TYPE.EMPTY.toString();
        } else if (this.isOwned(context)) {
            price = TYPE.PURCHASED.toString();
        } else if (this.getType().equals(TYPE.FREE.toString())) {
            price = TYPE.FREE.toString();
        } else if (this.getType().equals(TYPE.PROMOTION.toString())) {
            price = this.getDescription();
        } else if (this.priceGooglePlay != null && !this.priceGooglePlay.equals("")) {
            price = this.priceGooglePlay;
        } else
            price = "$" + this.price;
        return price;
    }

    public String getWatchFaceType() {
        return watchFaceType;
    }

    public void setWatchFaceType(String watchFaceType) {
        this.watchFaceType = watchFaceType;
    }

    /**
     * Premium status owns every face. Otherwise any InventoryWatchFace row with this face's SKU
     * counts; if the SKU cannot be built or the query throws, the face counts as not owned.
     */
    public boolean isOwned(Context context) {
        boolean isOwned = false;
        Premium premium = new Premium(context);
        if (premium.isPremium())
            isOwned = true;
        else {
            try {
                List<InventoryWatchFace> purchases = InventoryWatchFace.find(InventoryWatchFace.class, "sku = ?", this.getSKU());
                if (purchases.size() > 0)
                    isOwned = true;
            } catch (Exception e) {
                isOwned = false;
            }
        }
        return isOwned;
    }

    public boolean isData() {
        return this.getBackgroundDate() > 0;
    }

    public boolean isSecond() {
        return this.getSecond() > 0;
    }

    public boolean isLogo() {
        return this.getBackgroundLogo() > 0;
    }

    public boolean isBattery() {
        return this.getBackgroundBattery() > 0;
    }

    /**
     * True when a TimeSave row carries this face's SKU; any exception, including a missing name or
     * price, yields false.
     */
    public boolean isTimeSaved() {
        try {
            List<TimeSave> timeSaves = TimeSave.find(TimeSave.class, "sku = ?", this.getSKU());
            return timeSaves.size() > 0;
        } catch (Exception e) {

        }
        return false;
    }

    public int getBackgroundDate() {
        return backgroundDate;
    }

    public void setBackgroundDate(int backgroundDate) {
        this.backgroundDate = backgroundDate;
    }

    public int getBackgroundLogo() {
        return backgroundLogo;
    }

    public void setBackgroundLogo(int backgroundLogo) {
        this.backgroundLogo = backgroundLogo;
    }

    public int getBackgroundBattery() {
        return backgroundBattery;
    }

    public void setBackgroundBattery(int backgroundBattery) {
        this.backgroundBattery = backgroundBattery;
    }

    public int getBackgroundBatteryHand() {
        return backgroundBatteryHand;
    }

    public void setBackgroundBatteryHand(int backgroundBatteryHand) {
        this.backgroundBatteryHand = backgroundBatteryHand;
    }

    public boolean isAnalog() {
        return isAnalog;
    }

    public void setIsAnalog(boolean isAnalog) {
        this.isAnalog = isAnalog;
    }

    public boolean isStyles() {
        return isStyles;
    }

    public void setIsStyles(boolean styles) {
        isStyles = styles;
    }

    public String getLivePreview() {
        return livePreview;
    }

    public void setLivePreview(String livePreview) {
        this.livePreview = livePreview;
    }

    /**
     * An empty string counts as no live preview.
     */
    public boolean isLivePreview() {
        return this.getLivePreview() != null && !this.getLivePreview().equals("");
    }

    /**
     * Names stored as strings in type; EMPTY and PURCHASED also serve as display text in
     * getFormattedPrice.
     */
    public enum TYPE {
        FREE,
        PAID,
        EMPTY,
        PURCHASED,
        PROMOTION
    }
}
