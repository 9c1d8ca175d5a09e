// Stand-in for the carrier one-key login SDK's org.ox.base.OxLoginThemeConfig (look of the SDK's authorization
// page; the stand-in shows no such page).
package org.ox.base;

public class OxLoginThemeConfig {

    /** A clause of the terms line: its shown name and the page it links to. */
    public static class Clause {
        public final String name;
        public final String url;

        public Clause(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }

    private int authWindowModel;
    private int clauseColor;
    private String clauseTextFormat;
    private Clause[] clauses;
    private int startEnterAnim;
    private int startExitAnim;
    private int finishEnterAnim;
    private int finishExitAnim;
    private int logoImgResId;
    private String navText;

    public void setAuthWindowModel(int authWindowModel) {
        this.authWindowModel = authWindowModel;
    }

    public void setClauseColor(int clauseColor) {
        this.clauseColor = clauseColor;
    }

    /** The format's %s placeholders take the clauses in order. */
    public void setClauseTextFormat(String format, Clause... clauses) {
        this.clauseTextFormat = format;
        this.clauses = clauses;
    }

    public void setStartActivityTransition(int enterAnim, int exitAnim) {
        this.startEnterAnim = enterAnim;
        this.startExitAnim = exitAnim;
    }

    public void setFinishActivityTransition(int enterAnim, int exitAnim) {
        this.finishEnterAnim = enterAnim;
        this.finishExitAnim = exitAnim;
    }

    public void setLogoImgResId(int logoImgResId) {
        this.logoImgResId = logoImgResId;
    }

    public void setNavText(String navText) {
        this.navText = navText;
    }
}
