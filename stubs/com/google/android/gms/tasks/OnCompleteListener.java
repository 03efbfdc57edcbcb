// Stand-in for Google Play services Tasks' OnCompleteListener: called once a Task has completed.
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

public interface OnCompleteListener<T> {
	void onComplete(@NonNull Task<T> task);
}
