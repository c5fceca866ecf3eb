/*
 * Plain holder for one saved translation, pairing the two texts with their language tags, a
 * favorite flag and the row id, all kept as Strings.
 */
package welrario.all.language.translator.free;

public class FavoriteItem {

    /**
     * Row id as text; DeleteConfirmListener parses it with Integer.parseInt before deleting.
     */
    public String id;
    public String strLang1;
    public String strLang2;
    public String tagLang1;
    public String tagLang2;
    /**
     * Favorite status as text, passed to TranslateActivity under the "Fav" extra.
     */
    public String fav;

    public String getFav() {
        return fav;
    }

    public void setFav(String fav) {
        this.fav = fav;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStrLang1() {
        return strLang1;
    }

    public void setStrLang1(String strLang1) {
        this.strLang1 = strLang1;
    }

    public String getStrLang2() {
        return strLang2;
    }

    public void setStrLang2(String strLang2) {
        this.strLang2 = strLang2;
    }

    public String getTagLang1() {
        return tagLang1;
    }

    public void setTagLang1(String tagLang1) {
        this.tagLang1 = tagLang1;
    }

    public String getTagLang2() {
        return tagLang2;
    }

    public void setTagLang2(String tagLang2) {
        this.tagLang2 = tagLang2;
    }
}
