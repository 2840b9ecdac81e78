/*
 * Holds the saved state of the view model's importFile call between resumptions: the label, the
 * result slots and the file being handled.
 */
package app.filelist;

import com.prilanix.pdfreader.model.MyFile;
import com.prilanix.pdfreader.ui.main.MainViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchFilesContinuation extends ContinuationImpl {
  public Object result;

  public Object result1;

  public Object result2;

  public int label;

  public MyFile myFile;

  public final MainViewModel viewModel;

  public FetchFilesContinuation(MainViewModel viewModel,
                                ContinuationImpl completion) {
    super(completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    this.result = value;
    // Sets the sign bit of label, then re-enters importFile with this frame and a null file
    // argument.
    this.label |= Integer.MIN_VALUE;
    return this.viewModel.importFile(null, this);
  }
}
