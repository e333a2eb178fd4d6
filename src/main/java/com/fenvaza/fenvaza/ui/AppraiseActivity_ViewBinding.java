/*
 * Binds AppraiseActivity's views: a back button, a toolbar title, nine groups of TextView option
 * cells named one1 through nine5 (group seven has a sixth cell, seven6), a text input and a submit
 * button. Every clickable view, 48 in all, gets a debouncing listener that forwards the clicked
 * view to the single onClick, so the activity must tell cells apart by view id. The constructor
 * must run after the activity's layout is in place. unbind reverses the binding once, nulling all
 * 50 activity fields and detaching all 48 listeners, and throws if it is called again.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;

/**
 * The private View fields duplicate the clickable activity fields, so unbind can still reach each
 * view to remove its listener after the activity's fields have been set to null.
 */
public class AppraiseActivity_ViewBinding implements Unbinder {
  private AppraiseActivity target;

  /**
   * One retained field for each clickable view: btnTbBack, the 46 option cells and submit, 48 in
   * total. Views without a listener, tvToolbarTitle and inputText, need none.
   */
  private View btnTbBackView;
  private View one1View;
  private View one2View;
  private View one3View;
  private View one4View;
  private View one5View;
  private View two1View;
  private View two2View;
  private View two3View;
  private View two4View;
  private View two5View;
  private View three1View;
  private View three2View;
  private View three3View;
  private View three4View;
  private View three5View;
  private View four1View;
  private View four2View;
  private View four3View;
  private View four4View;
  private View four5View;
  private View five1View;
  private View five2View;
  private View five3View;
  private View five4View;
  private View five5View;
  private View six1View;
  private View six2View;
  private View six3View;
  private View six4View;
  private View six5View;
  private View seven1View;
  private View seven2View;
  private View seven3View;
  private View seven4View;
  private View seven5View;
  /**
   * seven6View exists only for the seventh group; the other eight groups stop at five cells, so a
   * cell added to one of them needs a field here, a bind block in the constructor and two lines in
   * unbind.
   */
  private View seven6View;
  private View eight1View;
  private View eight2View;
  private View eight3View;
  private View eight4View;
  private View eight5View;
  private View nine1View;
  private View nine2View;
  private View nine3View;
  private View nine4View;
  private View nine5View;
  private View submitView;

  public AppraiseActivity_ViewBinding(AppraiseActivity target) {
    // With no root view given, lookups search the window's decor view; setContentView must already
    // have run, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if any id is missing, binding stops with an IllegalStateException
   * whose message contains the description string. Fields assigned before that point stay set, and
   * no Unbinder is returned.
   */
  public AppraiseActivity_ViewBinding(final AppraiseActivity target, View source) {
    this.target = target;

    View view;
    // The back button goes to the same onClick as the option cells and submit, so onClick receives
    // it as p0 and must branch on its id like every other click.
    view = Utils.findRequiredView(source, R.id.btn_tb_back, "field 'btnTbBack' and method 'onClick'");
    target.btnTbBack = Utils.castView(view, R.id.btn_tb_back, "field 'btnTbBack'", ImageButton.class);
    btnTbBackView = view;
    // DebouncingOnClickListener keeps one enabled flag for all debounced views: a click clears it
    // and posts its reset to the main thread, so a second tap on any of these 48 views before that
    // reset runs is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is only looked up and typed as TextView; it gets no listener and no retained view,
    // so unbind just nulls the activity field.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // castView checks that the found view is a TextView and throws otherwise, so changing a cell's
    // type in the layout means changing it here and in the activity field.
    view = Utils.findRequiredView(source, R.id.one1, "field 'one1' and method 'onClick'");
    target.one1 = Utils.castView(view, R.id.one1, "field 'one1'", TextView.class);
    one1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked TextView itself, so onClick can read its id and its current text or
        // state.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one2, "field 'one2' and method 'onClick'");
    target.one2 = Utils.castView(view, R.id.one2, "field 'one2'", TextView.class);
    one2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one3, "field 'one3' and method 'onClick'");
    target.one3 = Utils.castView(view, R.id.one3, "field 'one3'", TextView.class);
    one3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one4, "field 'one4' and method 'onClick'");
    target.one4 = Utils.castView(view, R.id.one4, "field 'one4'", TextView.class);
    one4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one5, "field 'one5' and method 'onClick'");
    target.one5 = Utils.castView(view, R.id.one5, "field 'one5'", TextView.class);
    one5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Group two repeats group one's pattern with ids two1 to two5; after this group, 11 of the 48
    // click views are bound: the back button and ten cells.
    view = Utils.findRequiredView(source, R.id.two1, "field 'two1' and method 'onClick'");
    target.two1 = Utils.castView(view, R.id.two1, "field 'two1'", TextView.class);
    two1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two2, "field 'two2' and method 'onClick'");
    target.two2 = Utils.castView(view, R.id.two2, "field 'two2'", TextView.class);
    two2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two3, "field 'two3' and method 'onClick'");
    target.two3 = Utils.castView(view, R.id.two3, "field 'two3'", TextView.class);
    two3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two4, "field 'two4' and method 'onClick'");
    target.two4 = Utils.castView(view, R.id.two4, "field 'two4'", TextView.class);
    two4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two5, "field 'two5' and method 'onClick'");
    target.two5 = Utils.castView(view, R.id.two5, "field 'two5'", TextView.class);
    two5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Group three, three1 to three5. Each cell is found, cast and stored before its listener is
    // set, so a failed cast leaves that cell without a listener.
    view = Utils.findRequiredView(source, R.id.three1, "field 'three1' and method 'onClick'");
    target.three1 = Utils.castView(view, R.id.three1, "field 'three1'", TextView.class);
    three1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three2, "field 'three2' and method 'onClick'");
    target.three2 = Utils.castView(view, R.id.three2, "field 'three2'", TextView.class);
    three2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three3, "field 'three3' and method 'onClick'");
    target.three3 = Utils.castView(view, R.id.three3, "field 'three3'", TextView.class);
    three3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three4, "field 'three4' and method 'onClick'");
    target.three4 = Utils.castView(view, R.id.three4, "field 'three4'", TextView.class);
    three4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three5, "field 'three5' and method 'onClick'");
    target.three5 = Utils.castView(view, R.id.three5, "field 'three5'", TextView.class);
    three5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Group four, four1 to four5. Description strings such as "field 'four1' and method 'onClick'"
    // appear only in the exception message when a view is missing or of the wrong type.
    view = Utils.findRequiredView(source, R.id.four1, "field 'four1' and method 'onClick'");
    target.four1 = Utils.castView(view, R.id.four1, "field 'four1'", TextView.class);
    four1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.four2, "field 'four2' and method 'onClick'");
    target.four2 = Utils.castView(view, R.id.four2, "field 'four2'", TextView.class);
    four2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.four3, "field 'four3' and method 'onClick'");
    target.four3 = Utils.castView(view, R.id.four3, "field 'four3'", TextView.class);
    four3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.four4, "field 'four4' and method 'onClick'");
    target.four4 = Utils.castView(view, R.id.four4, "field 'four4'", TextView.class);
    four4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.four5, "field 'four5' and method 'onClick'");
    target.four5 = Utils.castView(view, R.id.four5, "field 'four5'", TextView.class);
    four5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Group five, five1 to five5; at the end of this group 26 click views are bound: the back
    // button plus 25 cells.
    view = Utils.findRequiredView(source, R.id.five1, "field 'five1' and method 'onClick'");
    target.five1 = Utils.castView(view, R.id.five1, "field 'five1'", TextView.class);
    five1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.five2, "field 'five2' and method 'onClick'");
    target.five2 = Utils.castView(view, R.id.five2, "field 'five2'", TextView.class);
    five2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.five3, "field 'five3' and method 'onClick'");
    target.five3 = Utils.castView(view, R.id.five3, "field 'five3'", TextView.class);
    five3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.five4, "field 'five4' and method 'onClick'");
    target.five4 = Utils.castView(view, R.id.five4, "field 'five4'", TextView.class);
    five4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.five5, "field 'five5' and method 'onClick'");
    target.five5 = Utils.castView(view, R.id.five5, "field 'five5'", TextView.class);
    five5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Group six, six1 to six5. Each cell keeps its own anonymous listener, and each listener holds
    // target, which is why unbind must remove every one of them.
    view = Utils.findRequiredView(source, R.id.six1, "field 'six1' and method 'onClick'");
    target.six1 = Utils.castView(view, R.id.six1, "field 'six1'", TextView.class);
    six1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.six2, "field 'six2' and method 'onClick'");
    target.six2 = Utils.castView(view, R.id.six2, "field 'six2'", TextView.class);
    six2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.six3, "field 'six3' and method 'onClick'");
    target.six3 = Utils.castView(view, R.id.six3, "field 'six3'", TextView.class);
    six3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.six4, "field 'six4' and method 'onClick'");
    target.six4 = Utils.castView(view, R.id.six4, "field 'six4'", TextView.class);
    six4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.six5, "field 'six5' and method 'onClick'");
    target.six5 = Utils.castView(view, R.id.six5, "field 'six5'", TextView.class);
    six5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Group seven is the only group with six cells, seven1 to seven6, which makes 46 option cells
    // in total rather than 45.
    view = Utils.findRequiredView(source, R.id.seven1, "field 'seven1' and method 'onClick'");
    target.seven1 = Utils.castView(view, R.id.seven1, "field 'seven1'", TextView.class);
    seven1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seven2, "field 'seven2' and method 'onClick'");
    target.seven2 = Utils.castView(view, R.id.seven2, "field 'seven2'", TextView.class);
    seven2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seven3, "field 'seven3' and method 'onClick'");
    target.seven3 = Utils.castView(view, R.id.seven3, "field 'seven3'", TextView.class);
    seven3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seven4, "field 'seven4' and method 'onClick'");
    target.seven4 = Utils.castView(view, R.id.seven4, "field 'seven4'", TextView.class);
    seven4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seven5, "field 'seven5' and method 'onClick'");
    target.seven5 = Utils.castView(view, R.id.seven5, "field 'seven5'", TextView.class);
    seven5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // seven6 is bound like the other cells and also routes to onClick, so the activity's click
    // handling must cover its id as well.
    view = Utils.findRequiredView(source, R.id.seven6, "field 'seven6' and method 'onClick'");
    target.seven6 = Utils.castView(view, R.id.seven6, "field 'seven6'", TextView.class);
    seven6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Group eight, eight1 to eight5; after it 42 click views are bound: the back button, 36 cells
    // from groups one to seven, and these five.
    view = Utils.findRequiredView(source, R.id.eight1, "field 'eight1' and method 'onClick'");
    target.eight1 = Utils.castView(view, R.id.eight1, "field 'eight1'", TextView.class);
    eight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eight2, "field 'eight2' and method 'onClick'");
    target.eight2 = Utils.castView(view, R.id.eight2, "field 'eight2'", TextView.class);
    eight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eight3, "field 'eight3' and method 'onClick'");
    target.eight3 = Utils.castView(view, R.id.eight3, "field 'eight3'", TextView.class);
    eight3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eight4, "field 'eight4' and method 'onClick'");
    target.eight4 = Utils.castView(view, R.id.eight4, "field 'eight4'", TextView.class);
    eight4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eight5, "field 'eight5' and method 'onClick'");
    target.eight5 = Utils.castView(view, R.id.eight5, "field 'eight5'", TextView.class);
    eight5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Group nine, nine1 to nine5, is the last option group; after it all 46 cells are bound, and
    // submit is the only clickable view left.
    view = Utils.findRequiredView(source, R.id.nine1, "field 'nine1' and method 'onClick'");
    target.nine1 = Utils.castView(view, R.id.nine1, "field 'nine1'", TextView.class);
    nine1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nine2, "field 'nine2' and method 'onClick'");
    target.nine2 = Utils.castView(view, R.id.nine2, "field 'nine2'", TextView.class);
    nine2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nine3, "field 'nine3' and method 'onClick'");
    target.nine3 = Utils.castView(view, R.id.nine3, "field 'nine3'", TextView.class);
    nine3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nine4, "field 'nine4' and method 'onClick'");
    target.nine4 = Utils.castView(view, R.id.nine4, "field 'nine4'", TextView.class);
    nine4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nine5, "field 'nine5' and method 'onClick'");
    target.nine5 = Utils.castView(view, R.id.nine5, "field 'nine5'", TextView.class);
    nine5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text input has no listener; it is only looked up and cast to EditText, so unbind needs
    // no retained view for it.
    target.inputText = Utils.findRequiredViewAsType(source, R.id.input_text, "field 'inputText'", EditText.class);
    // submit is cast to Button and, like every other clickable view here, reports to onClick; it
    // is the 48th and last listener set.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Fields are cleared before listeners are detached. Both steps go through local references, so
   * this order does not change which views are reached.
   */
  @Override
  public void unbind() {
    AppraiseActivity target = this.target;
    // A second call finds target null and throws instead of clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity must not touch any bound view: its fields are null, and any use
    // throws NullPointerException.
    target.btnTbBack = null;
    target.tvToolbarTitle = null;
    target.one1 = null;
    target.one2 = null;
    target.one3 = null;
    target.one4 = null;
    target.one5 = null;
    target.two1 = null;
    target.two2 = null;
    target.two3 = null;
    target.two4 = null;
    target.two5 = null;
    target.three1 = null;
    target.three2 = null;
    target.three3 = null;
    target.three4 = null;
    target.three5 = null;
    target.four1 = null;
    target.four2 = null;
    target.four3 = null;
    target.four4 = null;
    target.four5 = null;
    target.five1 = null;
    target.five2 = null;
    target.five3 = null;
    target.five4 = null;
    target.five5 = null;
    target.six1 = null;
    target.six2 = null;
    target.six3 = null;
    target.six4 = null;
    target.six5 = null;
    target.seven1 = null;
    target.seven2 = null;
    target.seven3 = null;
    target.seven4 = null;
    target.seven5 = null;
    target.seven6 = null;
    target.eight1 = null;
    target.eight2 = null;
    target.eight3 = null;
    target.eight4 = null;
    target.eight5 = null;
    target.nine1 = null;
    target.nine2 = null;
    target.nine3 = null;
    target.nine4 = null;
    target.nine5 = null;
    target.inputText = null;
    target.submit = null;

    // Each listener is removed through its retained view, because target.btnTbBack and the other
    // activity fields were nulled above.
    btnTbBackView.setOnClickListener(null);
    btnTbBackView = null;
    one1View.setOnClickListener(null);
    one1View = null;
    one2View.setOnClickListener(null);
    one2View = null;
    one3View.setOnClickListener(null);
    one3View = null;
    one4View.setOnClickListener(null);
    one4View = null;
    one5View.setOnClickListener(null);
    one5View = null;
    two1View.setOnClickListener(null);
    two1View = null;
    two2View.setOnClickListener(null);
    two2View = null;
    two3View.setOnClickListener(null);
    two3View = null;
    two4View.setOnClickListener(null);
    two4View = null;
    two5View.setOnClickListener(null);
    two5View = null;
    three1View.setOnClickListener(null);
    three1View = null;
    three2View.setOnClickListener(null);
    three2View = null;
    three3View.setOnClickListener(null);
    three3View = null;
    three4View.setOnClickListener(null);
    three4View = null;
    three5View.setOnClickListener(null);
    three5View = null;
    four1View.setOnClickListener(null);
    four1View = null;
    four2View.setOnClickListener(null);
    four2View = null;
    four3View.setOnClickListener(null);
    four3View = null;
    four4View.setOnClickListener(null);
    four4View = null;
    four5View.setOnClickListener(null);
    four5View = null;
    five1View.setOnClickListener(null);
    five1View = null;
    five2View.setOnClickListener(null);
    five2View = null;
    five3View.setOnClickListener(null);
    five3View = null;
    five4View.setOnClickListener(null);
    five4View = null;
    five5View.setOnClickListener(null);
    five5View = null;
    six1View.setOnClickListener(null);
    six1View = null;
    six2View.setOnClickListener(null);
    six2View = null;
    six3View.setOnClickListener(null);
    six3View = null;
    six4View.setOnClickListener(null);
    six4View = null;
    six5View.setOnClickListener(null);
    six5View = null;
    seven1View.setOnClickListener(null);
    seven1View = null;
    seven2View.setOnClickListener(null);
    seven2View = null;
    seven3View.setOnClickListener(null);
    seven3View = null;
    seven4View.setOnClickListener(null);
    seven4View = null;
    seven5View.setOnClickListener(null);
    seven5View = null;
    // seven6View is detached here too; adding or removing a cell means keeping this list, the
    // fields and the constructor in step.
    seven6View.setOnClickListener(null);
    seven6View = null;
    eight1View.setOnClickListener(null);
    eight1View = null;
    eight2View.setOnClickListener(null);
    eight2View = null;
    eight3View.setOnClickListener(null);
    eight3View = null;
    eight4View.setOnClickListener(null);
    eight4View = null;
    eight5View.setOnClickListener(null);
    eight5View = null;
    nine1View.setOnClickListener(null);
    nine1View = null;
    nine2View.setOnClickListener(null);
    nine2View = null;
    nine3View.setOnClickListener(null);
    nine3View = null;
    nine4View.setOnClickListener(null);
    nine4View = null;
    nine5View.setOnClickListener(null);
    nine5View = null;
    // submitView is the last of the 48 listeners removed; after this, none of these listeners is
    // left holding the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
