/*
 * Shared tap callback for both adapters: TreesAdapter calls only onItemClick, and Details_Adapter
 * calls only onSubCategory, so each implementer leaves the other method empty.
 */
package com.dormelor.eight.maths.cbse.FirstPage;

import com.dormelor.eight.maths.cbse.Model.Category_Details;
import com.dormelor.eight.maths.cbse.Model.Category_Model;

public interface OnItemClickListener {
    public void onSubCategory(Category_Details category_details);
    public void onItemClick(Category_Model category_model);
}
